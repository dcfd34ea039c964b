/*
 * Base fragment in which subclasses supply a layout ID, and the view is inflated or replaced by a
 * placeholder TextView showing the problem. After the activity is created, View fields are bound
 * by reflection to IDs of the same name, fields marked with TAInject get this fragment as click
 * listener, and then init, setUpView and setUpData run in that order. startActivityForResult from
 * nested fragments is passed up to the top-most BaseFragment, and each level remembers the child
 * it came through so the result travels back down to the requester.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ta.annotation.TAInject;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements
        View.OnClickListener {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Activity mContext;
    protected View mContentView;
    /**
     * The direct child through which the last nested result request passed; cleared once the
     * result is delivered.
     */
    private BaseFragment forResultChildFragment;

    /**
     * 获取布局文件ID
     *
     * @return
     */
    protected abstract int setLayoutResourceID();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A layout ID of 0 shows a placeholder message, and mContentView stays null.
        if (setLayoutResourceID() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("没有找到布局文件,请为当前Fragment指定一个视图");
            return textView;
        }
        try {
            // attachToRoot is false because the fragment manager adds the returned view itself.
            mContentView = inflater.inflate(setLayoutResourceID(), container, false);
            return mContentView;
        } catch (Exception e) {
            e.printStackTrace();
            TextView textView = new TextView(mContext);
            textView.setText("异常：" + e.getMessage());
            return textView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception stops the remaining steps and is only printed; if setUpView throws,
        // setUpData never runs.
        try {
            findViewById();
            init();
            setUpView();
            setUpData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void init() {

    }

    protected abstract void setUpData();

    protected abstract void setUpView();

    /**
     * 刷新数据
     */
    public void refreshData() {

    }

    public View getContentView() {
        return mContentView;
    }

    public Context getMyContext() {
        return mContext;
    }

    /**
     * 按字段名找到主界面上的控件并赋值，带TAInject注解的控件设置点击监听
     */
    protected void findViewById() {
        // This is the view returned by onCreateView, so it may be the placeholder TextView.
        View view = getView();
        try {
            // getDeclaredFields covers only fields of the concrete subclass, not inherited ones. A
            // field named btnOk binds to R.id.btnOk.
            Field[] fields = getClass().getDeclaredFields();
            for (Field field : fields) {
                try {
                    if (View.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        field.set(
                                this,
                                view.findViewById(mContext.getResources()
                                        .getIdentifier(field.getName(), "id",
                                                mContext.getPackageName())));
                        View v = (View) field.get(this);
                        // A missing ID resolves to a null view. The exception is printed for that
                        // field only, and the loop continues with the next field.
                        if (null == v) {
                            throw new Exception("Field:" + field.getName() + "布局文件中找不到与之ID匹配的");
                        }
                        if (field.isAnnotationPresent(TAInject.class)) {
                            ((View) field.get(this)).setOnClickListener(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // When the parent is a BaseFragment, the request goes up with this as the child. Otherwise
        // this fragment launches the activity and clears any stale child reference.
        Fragment fragment = getParentFragment();
        // 忽略以下this，一直向上找出最顶层的Fragment进行startActivity
        if (fragment != null && fragment instanceof BaseFragment)
            ((BaseFragment) fragment).startActivityForResultFromChildFragment(
                    intent, requestCode, this);
        else {
            forResultChildFragment = null;
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 以下用于嵌套在Fragment中救回调方法
     *
     * @param intent
     * @param requestCode
     * @param childFragment
     */
    private void startActivityForResultFromChildFragment(Intent intent,
                                                         int requestCode, final BaseFragment childFragment) {
        // Each level records the child it came from. With A hosting B hosting C, a call from C
        // sets B's child to C and A's child to B; A launches, and the result goes A to B to C.
        forResultChildFragment = childFragment;
        Fragment fragment = getParentFragment();
        // 忽略以下this，一直向上找出最顶层的Fragment进行startActivity
        if (fragment != null && fragment instanceof BaseFragment)
            ((BaseFragment) fragment).startActivityForResultFromChildFragment(
                    intent, requestCode, this);
        else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    final public void onActivityResult(int requestCode, int resultCode,
                                       final Intent data) {
        // Final so that subclasses override onActivityResultNestedCompat instead. The child is
        // cleared after forwarding, so a later result is not sent to the wrong child.
        if (forResultChildFragment != null) {
            forResultChildFragment.onActivityResult(requestCode, resultCode,
                    data);
            forResultChildFragment = null;
        } else {
            onActivityResultNestedCompat(requestCode, resultCode, data);
        }
    }

    public void onActivityResultNestedCompat(int requestCode, int resultCode,
                                             final Intent data) {

    }

}
