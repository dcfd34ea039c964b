/*
 * One page of the driver's group list, showing either ongoing or finished groups depending on its
 * position argument. onActivityCreated turns position into the status flag and wires the adapter.
 * Each onResume refetches the list for that flag from InterCityServer and switches between the
 * list and an empty-result view. Tapping a group marks it read locally, posts a Topic event with
 * its id, and opens ChatListActivity for it.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.adapter.GroupListAdapter;
import cn.alrolix.driver.zdd.bean.ListGroup;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.wyc.driver.R;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的团-行程团或已结束的团
 */
public class GroupListFragment extends Fragment {

    private GroupListAdapter adapter;
    private RecyclerView listRV;
    private RelativeLayout rv_noresult;
    private InterCityServer mServer;
    private ProgressDialog progressDialog;
    /**
     * True for position 0 (ongoing groups) and false otherwise. Set once in onActivityCreated and
     * reused by every refresh.
     */
    private boolean status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.group_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here so that onActivityCreated and the request callbacks can use
        // them.
        listRV = view.findViewById(R.id.list);
        rv_noresult = view.findViewById(R.id.rv_noresult);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws if the fragment was created without arguments. The default 0 only covers a bundle
        // that lacks the key.
        int position = getArguments().getInt("position", 0);
        status = position == 0;
        adapter = new GroupListAdapter(status);
        listRV.setHasFixedSize(true);
        listRV.setLayoutManager(new LinearLayoutManager(getContext()));
        listRV.setAdapter(adapter);

        adapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListGroup listGroup) {
                //将该团标为已读
                ObjectBox.confirmRead(listGroup.getGroupid(),AppCacheData.getInstance().getUser().drivernum);
                //发送该团已读通知
                EventBus.getDefault().post(new Topic(listGroup.getGroupid()));
                Intent intent = new Intent(getContext(), ChatListActivity.class);
                intent.putExtra("groupId", listGroup.getGroupid());
                // Any group model other than "1", including null, opens the chat in quick mode.
                // Objects.equals keeps a null model from throwing.
                intent.putExtra("quick", !Objects.equals(listGroup.getGroupmodel(), "1"));
                intent.putExtra("fromToList",true);
                intent.putExtra("groupdeparturetype", listGroup.getGroupdeparturetype());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume means that returning from the chat or another screen shows the
        // server's current list.
        getGroupList(status);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 查看司机所有团队列表
     *
     * @param status true-行程团；false-已结束的团
     */
    private void getGroupList(boolean status) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        mServer.getGroupList(status, new BaseHandler<List<ListGroup>>(){
            @Override
            protected void showDialog(String hint) {
                progressDialog.show(hint);
            }

            @Override
            protected void dismissDialog(String hint) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(List<ListGroup> listGroups) {
                // Null and empty both count as no result: the empty view shows and the list hides.
                // The list, even if null, is still passed to the adapter.
                if(listGroups!=null&&listGroups.size()>0){
                    rv_noresult.setVisibility(View.GONE);
                    listRV.setVisibility(View.VISIBLE);
                }else{
                    rv_noresult.setVisibility(View.VISIBLE);
                    listRV.setVisibility(View.GONE);
                }
                adapter.setList(listGroups);
            }

            @Override
            protected void handleFailMessage(String cause) {
                // On failure the cause is toasted and the empty view shows, while the adapter
                // keeps whatever it held before.
                MyApplication.toast(cause);
                rv_noresult.setVisibility(View.VISIBLE);
                listRV.setVisibility(View.GONE);
            }
        });

    }


}
