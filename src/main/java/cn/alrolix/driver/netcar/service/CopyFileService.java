/*
 * Copies the entries of the assets folder map into the app's private files directory, one file per
 * entry, keeping the asset name. onHandleIntent runs on the IntentService worker thread, checks
 * that the folder holds exactly two entries, and for each one not yet present calls
 * copyAssetsDataToNative to stream it across.
 */
package cn.alrolix.driver.netcar.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本类是用来   拷贝assets目录的文件到system..file目录下
 */
public class CopyFileService extends IntentService {

    private String folderName="map";

    public CopyFileService() {
        super("CopyFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            String fileNames[] = this.getAssets().list(folderName);//获取assets目录下的所有文件及目录名
            if(fileNames!=null) {
                // Nothing is copied unless the listing has exactly two names; with one or three
                // entries the service does nothing.
                if(fileNames.length==2){
                    for(int n = 0;n < fileNames.length; n++) {

                        String filePath =getApplicationContext().getFilesDir().getAbsolutePath()+File.separator+fileNames[n];
                        File file = new File(filePath);
                        // An existing file is kept as it is, so a changed asset does not replace
                        // an earlier copy.
                        if(!file.exists()){
                            this.copyAssetsDataToNative(fileNames[n]);
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyAssetsDataToNative(String subDirName) {

        String filePath =getApplicationContext().getFilesDir().getAbsolutePath()+File.separator+subDirName;
        File file = new File(filePath);
        if(!file.exists()){
            FileOutputStream fos =null;
            InputStream inputStream = null;
            try{
                inputStream = getAssets().open(folderName+File.separator+subDirName);
                fos = new FileOutputStream((new File(filePath)));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // Reads up to 1024 bytes per pass and writes only byteCount of them, so a short
                // last read adds no leftover bytes from the previous pass.
                while ((byteCount = inputStream.read(buffer)) != -1){
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
            }catch(Exception e){
                // Any failure is only printed; a partly written file remains and counts as
                // existing on the next run, so it is not copied again.
                e.printStackTrace();
            }finally {
                if(inputStream != null){
                    try{
                        inputStream.close();
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                }

                if(fos!=null){
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
