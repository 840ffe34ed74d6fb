/*
 * Works on behalf of one Activity: it starts the camera or the gallery with fixed request codes,
 * and the Activity's result callback then reads the photo via getPicture or getImageUrl. Selected
 * images can be re-encoded as JPEG in the cache directory until they fit a size limit, and the
 * resulting paths are returned. Network and local images are loaded into ImageViews with Glide,
 * using RequestOptions that all loads share; switching to fitCenter affects every later load.
 */
package com.yf.accept.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * desc : 图片选择界面跳转
 */
public class PhotoUtils {
    /**
     * The host Activity must match these codes in onActivityResult and onRequestPermissionsResult
     * to tell the pick, camera and permission results apart.
     */
    public static final int REQUEST_CODE_PICK_PHOTO = 0x1001;
    public static final int REQUEST_CODE_CAMERA = 0x1002;
    public static final int REQUEST_PERMISSION_PHOTO = 0x1004;
    /**
     * Set by intentToCamera to the file the camera writes into. It is null until the camera is
     * first launched.
     */
    private File mPicture;
    private final Activity mActivity;
    /**
     * Shared by all image loads. Once replaced with fitCenter, it stays that way for this
     * instance.
     */
    private RequestOptions mOptions;

    /**
     * 该工具默认采用 centerCrop 模式
     */
    public PhotoUtils(Activity activity) {
        mActivity = activity;
        mOptions = new RequestOptions()
                .centerCrop();
    }

    /**
     * 压缩一组图片
     */
    public List<String> CompressPictures(List<String> photoList) {
        // A null or empty list gives null, not an empty list. Each path maps to its compressed
        // path, or to "" when it cannot be decoded or written.
        if (photoList == null || photoList.size() == 0) return null;
        List<String> list = new ArrayList<>();
        for (String url : photoList) {
            list.add(qualityCompress(url));
        }
        return list;

    }

    /**
     * 压缩一张图片
     */
    public String CompressPicture(String url) {
        return qualityCompress(url);
    }

    /**
     * 按质量压缩
     */
    private String qualityCompress(String sPath) {
        // The whole file is decoded. The Uri is used only to take the last path segment for the
        // output name. The cache name is the hex hash of the path + "_" + that segment, so
        // compressing the same path again overwrites the same file.
        if (TextUtils.isEmpty(sPath)) return "";
        Uri uriFile = Uri.parse(sPath);
        Bitmap originalBitmap = BitmapFactory.decodeFile(sPath);
        if (originalBitmap == null) {
            return "";
        }
        int MAX_SIZE = 500;  // 最大大小(KB)

        File newFile = new File(mActivity.getCacheDir(), Integer.toHexString(sPath.hashCode()) + "_" + uriFile.getLastPathSegment());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 60;  //压缩质量  0-100
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality starts at 60 and drops by 10 while the output is over 500 KB, stopping at 10
        // even if still larger. For example, 800 KB at 60, 600 KB at 50 and 450 KB at 40 leaves
        // quality 40. The integer KB division means 500.9 KB counts as 500 and passes.
        while (baos.toByteArray().length / 1024 > MAX_SIZE
                && options > 10) {
            baos.reset();
            options -= 10;// 每次缩小10
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        try (FileOutputStream output = new FileOutputStream(newFile)) {
            output.write(baos.toByteArray());
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return newFile.getAbsolutePath();
    }


    /**
     * 按质量压缩
     */
    public void compressAndGenImage(Bitmap image, String outPutPath, int maxSize) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;  //压缩质量  0-100
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Unlike qualityCompress, this starts at quality 100 and can go down to 0. For example,
        // with maxSize 200, sizes of 900, 400 and 190 KB stop at quality 80. Write errors
        // propagate as IOException.
        while (baos.toByteArray().length / 1024 > maxSize && options > 0) {
            baos.reset();
            options -= 10;// 每次缩小10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        try (FileOutputStream fos = new FileOutputStream(outPutPath)) {
            fos.write(baos.toByteArray());
            fos.flush();
        }
    }

    /**
     * 跳转到相机界面去拍摄
     */
    public void intentToCamera() {
        try {
            // The file is named with the current milliseconds inside the app's external Pictures
            // directory. Any failure here, such as a missing directory or an unknown FileProvider
            // authority, is caught and logged, and no camera is started.
            String path = String.format("%s/DC_%s_img.jpg", mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath(), System.currentTimeMillis());
            mPicture = new File(path);
            Uri contentUri = FileProvider.getUriForFile(mActivity, "com.yf.accept.provider", mPicture);
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            mActivity.startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAMERA);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "intentToCamera: ", e);
        }
    }

    /**
     * 跳转到相册去选择照片
     */
    public void intentToPick() {
        // Without the permission, this only requests it and returns, so the caller has to call
        // intentToPick again after it is granted.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                    REQUEST_PERMISSION_PHOTO);
            return;
        }
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        mActivity.startActivityForResult(pickIntent, REQUEST_CODE_PICK_PHOTO);
    }

    public File getPicture() {
        return mPicture;
    }


    /**
     * 获取到本地照片的url
     */
    public String getImageUrl(Intent data) {
        return handleImageOnKitKat(data);

    }

    /**
     * 获取到本地照片的路径
     */
    private String handleImageOnKitKat(Intent data) {
        // Resolves the picked Uri in three ways: document Uris are resolved by their document id,
        // content Uris are queried directly, and file Uris yield their path. Any other case, or a
        // failed lookup, returns null.
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mActivity, uri)) {
            //如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form "image:42", so the part after the colon gives
                // the selection "_id=42" against external images.
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // The document id must be numeric to be appended to the public downloads Uri.
                    // A non-numeric id throws NumberFormatException, which is caught and leaves
                    // the path null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        return imagePath;

    }

    // 获取正确的图片路径
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Only the DATA column of the first row is read. The result is null when the query returns
        // no cursor or no rows.
        Cursor cursor = mActivity.getContentResolver().query(uri, null, selection, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 加载网络图片 centerCrop 为 false 时改用 fitCenter 模式
     */
    public void loadNetworkImage(String path, ImageView imageView, boolean centerCrop) {
        // Passing false switches the shared options to fitCenter permanently. Passing true does
        // not switch back to centerCrop.
        if (!centerCrop) mOptions = new RequestOptions().fitCenter();
        loadNetworkImage(path, imageView);
    }

    /**
     * 加载网络图片，使用当前的缩放模式
     */
    public void loadNetworkImage(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path) || mActivity == null) return;
        if (!path.contains("http")) path = String.format("http://%s", path);
        path = path.replace("\\", "/");
        if (path.endsWith(".gif")) { // gif
            Glide.with(mActivity).asGif().load(path).apply(mOptions).into(imageView);
        } else {
            Glide.with(mActivity).load(path).apply(mOptions).into(imageView);
        }
    }

    /**
     * 从本地加载图片
     */
    public void loadLocalImage(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path) || mActivity == null) return;
        if (!path.contains("file")) path = String.format("file://%s", path);
        path = path.replace("\\", "/");
        if (path.endsWith(".gif")) { // gif
            Glide.with(mActivity).asGif().load(path).apply(mOptions).into(imageView);
        } else {
            Glide.with(mActivity).load(path).apply(mOptions).into(imageView);
        }
    }


}
