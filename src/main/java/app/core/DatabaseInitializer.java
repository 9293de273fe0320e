/*
 * Copies bundled raw resources into a folder under the app's external files directory: the
 * database picked by GradeConfig.gradeName and the word recordings of GradeConfig.gradeKey, then
 * two images. A file that already exists is left
 * untouched, so each copy runs only once. The result is an int status where each later step can
 * overwrite an earlier code.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import app.config.GradeConfig;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * dbDirectory is computed when the class loads, so MainApplication must already have an instance
 * before any member here is used.
 */
public class DatabaseInitializer {
    // 数据库文件夹路径全程
    public static String dbDirectory = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai";

    public static String TAG = "HomeTabFragment";

    public static int prepareDatabases(Context context) {
        // Stays -1 only if the database step hit FileNotFoundException and neither image step set
        // a code of its own.
        int status = -1;
        try {
            //  检测数据库文件是否存在 如果不存在则从资源复制过去
            String dbPath = dbDirectory + "/" + GradeConfig.dbFileName;
            File file = new File(dbDirectory);

            // 文件夹不存在 创建文件夹
            if (!file.exists()) {
                // If the folder cannot be created, the failure shows up later as
                // FileNotFoundException when an output file is opened.
                file.mkdirs();
                Log.i(TAG, "dir made:" + dbDirectory);
            } else {
                Log.i(TAG, "dir exist:" + dbDirectory);
            }

            try {

                file = new File(dbPath);
                // Existence is the only check, so an existing file is kept whatever its contents.
                if (!file.exists()) {

                    // A stream for R.raw.tb63_yuwen_g2_1 is opened only when gradeName matches no
                    // case, so an unmatched name falls back to that resource.
                    // A null gradeName makes the switch throw and ends in the -5 branch.
                    Log.i(TAG, "file not exist:" + dbPath);
                    // 读取数据库文件
                    InputStream is = null;
                    // 据年级级别选择不同的数据库文件
                    switch (GradeConfig.gradeName) {
                        // 6年级上册
                        case "六年级上册":
                            is = context.getResources().openRawResource(R.raw.tb68_yuwen_g6_1);
                            break;
                        case "六年级下册":
                            is = context.getResources().openRawResource(R.raw.tb68_yuwen_g6_2);
                            break;
                        // 五年级
                        case "五年级上册":
                            is = context.getResources().openRawResource(R.raw.tb67_yuwen_g5_1);
                            break;
                        case "五年级下册":
                            is = context.getResources().openRawResource(R.raw.tb67_yuwen_g5_2);
                            break;
                        // 四年级
                        case "四年级上册":
                            is = context.getResources().openRawResource(R.raw.tb66_yuwen_g4_1);
                            break;
                        case "四年级下册":
                            is = context.getResources().openRawResource(R.raw.tb66_yuwen_g4_2);
                            break;
                        // 三年级
                        case "三年级上册":
                            is = context.getResources().openRawResource(R.raw.tb65_yuwen_g3_1);
                            break;
                        case "三年级下册":
                            is = context.getResources().openRawResource(R.raw.tb65_yuwen_g3_2);
                            break;
                        // 二年级
                        case "二年级上册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g2_1);
                            break;
                        case "二年级下册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g2_2);
                            break;
                    }
                    if (is == null) {
                        is = context.getResources().openRawResource(R.raw.tb63_yuwen_g2_1);
                    }


                    // The copy is always saved under GradeConfig.dbFileName whichever resource was
                    // picked, so that name and gradeName must be changed together.
                    try (InputStream source = is; FileOutputStream fos = new FileOutputStream(dbPath + ".tmp")) {
                        // 数据库文件长度
                        source.available();
                        Log.i(TAG, "DATABASE_SIZE:1");
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        Log.i(TAG, "count:" + count);

                        // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                        while ((count = source.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();//刷新缓存区
                    }
                    // Moved into place only once complete, so an interrupted copy is redone.
                    if (!new File(dbPath + ".tmp").renameTo(file)) {
                        throw new IOException("cannot rename " + dbPath + ".tmp");
                    }
                }
                // The chosen book's word recordings (w<word_id>.mp3) go from its archive
                // res/raw/<gradeKey>.zip to the folder of that name; a file already there is kept.
                try (ZipInputStream zip = new ZipInputStream(context.getResources().openRawResource(
                        context.getResources().getIdentifier(GradeConfig.gradeKey, "raw", context.getPackageName())))) {
                    new File(dbDirectory + "/" + GradeConfig.gradeKey).mkdirs();
                    for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        file = new File(dbDirectory + "/" + GradeConfig.gradeKey, entry.getName());
                        if (!file.exists()) {
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                byte[] buffer = new byte[8192];
                                for (int count; (count = zip.read(buffer)) > 0; ) {
                                    fos.write(buffer, 0, count);
                                }
                            }
                        }
                    }
                }
                // Reached after a successful copy or when the files already existed.
                status = 0;
            } catch (FileNotFoundException se) {
                Log.e(TAG, "Database File not found");
                se.printStackTrace();
            }

            try {

                String imgPath = dbDirectory + "/yjxs1.png";

                file = new File(imgPath);
                if (!file.exists()) {

                    Log.i(TAG, "file not exist:" + imgPath);
                    // 读取图片文件
                    try (InputStream is = context.getResources().openRawResource(R.raw.yjxs1);
                         FileOutputStream fos = new FileOutputStream(imgPath)) {
                        // 文件长度
                        is.available();
                        Log.i(TAG, "DATABASE_SIZE:1");
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        Log.i(TAG, "count:" + count);
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();//刷新缓存区
                    }
                }

            } catch (FileNotFoundException se) {
                // Only FileNotFoundException is caught here. Any other IOException from this step
                // goes to the outer catch, which skips the second image.
                status = -2;
                Log.e(TAG, "Database File not found");
                se.printStackTrace();
            }

            try {

                String imgPath = dbDirectory + "/yjxs2.png";

                file = new File(imgPath);
                if (!file.exists()) {

                    Log.i(TAG, "file not exist:" + imgPath);
                    // 读取图片文件
                    try (InputStream is = context.getResources().openRawResource(R.raw.yjxs2);
                         FileOutputStream fos = new FileOutputStream(imgPath)) {
                        // 文件长度
                        is.available();
                        Log.i(TAG, "DATABASE_SIZE:1");
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        Log.i(TAG, "count:" + count);
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();//刷新缓存区
                    }
                }

            } catch (FileNotFoundException se) {
                // Overwrites any earlier code, e.g. a -2 from the first image.
                status = -3;
                Log.e(TAG, "Database File not found");
                se.printStackTrace();
            } catch (IOException se) {
                // Other I/O failures of the second image are reported here as -4 rather than
                // ending in -5.
                status = -4;
                Log.e(TAG, "Database IO exception");
                se.printStackTrace();
            }


        } catch (Exception e) {
            // Catches everything else, including an IOException from the database or first image
            // step, and skips any steps still remaining.
            status = -5;
            e.printStackTrace();
        }
        // 0 means the database and recordings are in place. -1 means its resource was not found,
        // -2 and -3 mean an image was not found, -4 is an I/O error on the second image and -5 is
        // anything else.
        return status;
    }
}
