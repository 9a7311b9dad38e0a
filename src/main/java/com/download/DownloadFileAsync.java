/*
 * Downloads one file in the background over a plain HttpURLConnection and reports the outcome with
 * a toast on the main thread. doInBackground returns true only after the whole body has been
 * copied and both streams closed. Any other status code or any exception gives false, and
 * onPostExecute turns that flag into the message. An AsyncTask instance can be executed only once,
 * so each download needs a new object.
 */
package com.download;

import android.content.Context;
import android.os.AsyncTask;

import com.utils.LogUtils;
import com.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves the file at url as folderPath/fileName, making the folder when it is missing, and an
 * existing file of that name is replaced. It opens nothing: the caller's View or Share finds the
 * file on the next tap, so a toast tells the user when the download has finished or failed.
 */
public class DownloadFileAsync extends AsyncTask<Void, Void, Boolean> {

    Context ctx;
    String fileName;
    String folderPath;
    String url;

    public DownloadFileAsync(Context ctx, String fileName, String folderPath, String url) {
        this.ctx = ctx;
        this.fileName = fileName;
        this.folderPath = folderPath;
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File outFile = null;
        try {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // outFile is set before connecting, so an exception from the connection itself also
            // reaches the delete in the catch and removes any earlier file of that name.
            outFile = new File(folder, fileName);
            LogUtils.showLog("==DownloadFileAsync==" + url + "==to==" + outFile.getPath());

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            // Any status other than 200, such as 404 or 500, returns before the output file is
            // opened, so an existing file of that name is kept.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.showLog("==DownloadFileAsync==response code==" + connection.getResponseCode());
                connection.disconnect();
                return false;
            }

            InputStream input = connection.getInputStream();
            // Opening the stream truncates an existing file, so from here on a failure leaves only
            // a partial file, which the catch then deletes.
            OutputStream output = new FileOutputStream(outFile);
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream and may fill less than the buffer, so only
            // count bytes are written each time.
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            connection.disconnect();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file would pass the callers' exists() check as a finished one.
            if (outFile != null) {
                outFile.delete();
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // success is never null here, because doInBackground returns only true or false.
        if (success) {
            ToastUtils.showToastShort("Downloaded: " + fileName);
        } else {
            ToastUtils.showToastShort("Download failed: " + fileName);
        }
    }
}
