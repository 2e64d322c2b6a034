/*
 * Helps pick an avatar image. showPicChooseDialog shows a two-item bottom dialog. Picking the
 * camera deletes any old capture file and launches ACTION_IMAGE_CAPTURE, which writes through a
 * FileProvider URI. Picking the album launches ACTION_GET_CONTENT for images. The caller's
 * onActivityResult passes the result to getImageFile. getImageFile returns the capture file if it
 * is non-empty, or copies the chosen album content into a cache file. The static cameraFile shared
 * by these methods is set by init.
 */
package cn.rallera.cplibrary.util.takephotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;

import cn.rallera.cplibrary.util.dialog.bottom.BaseDialogBean;
import cn.rallera.cplibrary.util.dialog.bottom.BottomDialogAdapter;
import cn.rallera.cplibrary.util.dialog.bottom.CpBottomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 选头像：底部弹窗给出“拍照 / 相册”，启动相机或相册；结果由 getImageFile 转成应用缓存目录里的文件。
 * 相机写入的文件名是固定的，所以页面（甚至进程）被回收重建后，init 仍能找回它。
 * 相机经 FileProvider（authority 为 包名 + ".fileprovider"）拿到写入地址。
 */
public class PhotoUtil {

    /**
     * These request codes tell the two launches apart in getImageFile; a result with any other
     * code returns null.
     */
    private static final int REQUEST_CAMERA = 0x3A01;
    private static final int REQUEST_ALBUM = 0x3A02;

    private static File cameraFile;

    /**
     * 在页面 onCreate（Fragment 为 onActivityCreated）时调用，恢复待取的拍照文件。
     */
    public static void init(Activity activity, Bundle savedInstanceState) {
        // The path depends only on the cache directory, so it is the same after recreation;
        // savedInstanceState is not read.
        cameraFile = new File(activity.getCacheDir(), "photo_camera.jpg");
    }

    /**
     * @param fragment 不为 null 时由它启动，结果进入它的 onActivityResult；否则进入 activity 的
     */
    public static void showPicChooseDialog(final Activity activity, final Fragment fragment) {
        init(activity, null);
        CpBottomDialog.Builder.builder(activity, Arrays.asList(new BaseDialogBean("拍照"), new BaseDialogBean("相册")))
                .setShowCancel(true)
                .build()
                .showDialog(new CpBottomDialog.DialogCertificateCallBack() {
                    @Override
                    public void sure(BottomDialogAdapter adapter, View rootView, int position) {
                        Intent intent;
                        if (position == 0) {
                            // A leftover photo must not pass for this capture.
                            cameraFile.delete();
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                                    activity.getPackageName() + ".fileprovider", cameraFile));
                            // The read and write grants let the camera app open the content URI
                            // for this launch.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                        }
                        // Index 0 is the camera row and any other position is the album row, which
                        // matches the order of the list above.
                        int requestCode = position == 0 ? REQUEST_CAMERA : REQUEST_ALBUM;
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, requestCode);
                        } else {
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * @return 拍到的照片，或把相册选中的图片复制到缓存目录后的文件；其他请求、取消或读取失败时为 null
     */
    public static File getImageFile(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA) {
            // A missing or zero-length file counts as no photo, and the delete before each capture
            // keeps an old photo from passing as new.
            return cameraFile != null && cameraFile.length() > 0 ? cameraFile : null;
        }
        if (requestCode != REQUEST_ALBUM || data == null || data.getData() == null) {
            return null;
        }
        // Every album pick overwrites this same cache file, so a File returned by an earlier call
        // then holds the newer image.
        File file = new File(activity.getCacheDir(), "photo_album.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
