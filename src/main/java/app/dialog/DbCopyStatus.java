/*
 * Copies a bundled database and two PNG images from raw resources into a fixed folder under the
 * app's external files directory, skips any file already present, and reports the outcome as an
 * int code. The database resource is picked by AppConfig.gradeName but written under
 * AppConfig.databaseFileName, so both fields must describe the same grade before prepareDatabases
 * is called. The three copies run in turn unless an exception the inner handlers do not catch ends
 * them early. A later failure replaces the code left by an earlier step, while a later success
 * leaves it unchanged.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import db.config.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DbCopyStatus {
    /**
     * Resolved once, when the class is first loaded, so MainApplication.getInstance() must already
     * return the running application at that point.
     */
    public static String dbDirectory =
            MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() +
                    "/db_moxiepai";
    public static String TAG = "HomeTabFragment";

    /**
     * Returns 0 when the database and both images are in place. Returns -1 if the database output
     * file cannot be opened, and -2 or -3 if the first or second image output cannot be opened.
     * Returns -4 for another I/O error on the second image. Returns -5 for anything else,
     * including a read or rename failure during the database copy or a non-open I/O error on the
     * first image, and these abandon the remaining steps.
     */
    public static int prepareDatabases(Context context) {
        int output_status = -1;
        /*
         * copy database files
         */
        try
        {
            //准备数据库文件
            String database_fileName = dbDirectory + "/"+ AppConfig.databaseFileName;
            File dir = new File(dbDirectory);
            if(!dir.exists())  //目录不存在
            {
                dir.mkdirs();
                Log.i(TAG,"dir made:"+dbDirectory);
            }
            else
            {
                Log.i(TAG,"dir exist:"+dbDirectory);
            }

            try {
                // An existing file is not recopied, so changing gradeName later has no effect
                // while a file with the configured name already exists.
                if(!(new File(database_fileName)).exists()) {
                    Log.i(TAG,"file not exist:"+database_fileName);
                    InputStream is = null;
                    // Each of the ten grade labels maps to its own raw resource.
                    switch (AppConfig.gradeName) {
                        case "二年级上册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g2_1);
                            break;
                        case "三年级上册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g3_1);
                            break;
                        case "四年级上册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g4_1);
                            break;
                        case "五年级上册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g5_1);
                            break;
                        case "六年级上册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g6_1);
                            break;
                        case "二年级下册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g2_2);
                            break;
                        case "三年级下册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g3_2);
                            break;
                        case "四年级下册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g4_2);
                            break;
                        case "五年级下册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g5_2);
                            break;
                        case "六年级下册":
                            is = context.getResources().openRawResource(R.raw.tb63_yuwen_g6_2);
                            break;
                    }
                    // A gradeName matching no case still copies this resource.
                    if (is == null) {
                        is = context.getResources().openRawResource(R.raw.tb63_yuwen_g2_1);
                    }

                    is.available();
                    Log.i(TAG,"DATABASE_SIZE:1");
                    // Written beside the database and moved into place only once complete, so an
                    // interrupted copy is redone.
                    try (InputStream source = is; FileOutputStream fos = new FileOutputStream(database_fileName + ".tmp")) {
                        // Copies in 8 KB chunks until read reports no more data; a 20000-byte
                        // resource is written as 8192, 8192 and 3616 bytes.
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        Log.i(TAG,"count:"+count);
                        while((count = source.read(buffer)) > 0)
                        {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    }
                    // renameTo reports failure by returning false, so it is turned into an
                    // IOException; the FileNotFoundException catch below does not take it, so it
                    // reaches the outer handler and yields -5.
                    if (!new File(database_fileName + ".tmp").renameTo(new File(database_fileName))) {
                        throw new IOException("cannot rename " + database_fileName + ".tmp");
                    }
                }
                // Also reached when the database file already existed, so 0 means present, not
                // freshly copied.
                output_status = 0;
            }
            catch (FileNotFoundException e)
            {
                // FileOutputStream throws FileNotFoundException when the .tmp file cannot be
                // created; the status stays -1 and the image copies still run.
                Log.e(TAG, "Database File not found");
                e.printStackTrace();
            }

            try {
                String yjxs1 = dbDirectory + "/yjxs1.png";
                // The images are written straight to their final names, without the temporary-file
                // step used for the database.
                if(!(new File(yjxs1)).exists()) {
                    Log.i(TAG,"file not exist:"+yjxs1);
                    InputStream is = context.getResources().openRawResource(R.raw.yjxs1);
                    is.available();
                    Log.i(TAG,"DATABASE_SIZE:1");
                    try (InputStream source = is; FileOutputStream fos = new FileOutputStream(yjxs1)) {
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        Log.i(TAG,"count:"+count);
                        while((count = source.read(buffer)) > 0)
                        {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    }
                }
            }
            catch (FileNotFoundException e)
            {
                // Only a failure to open the output lands here; other I/O errors from this block
                // go to the outer catch as -5 and skip the second image.
                output_status = -2;
                Log.e(TAG, "Database File not found");
                e.printStackTrace();
            }

            try {
                String yjxs2 = dbDirectory + "/yjxs2.png";
                if(!(new File(yjxs2)).exists()) {
                    Log.i(TAG,"file not exist:"+yjxs2);
                    InputStream is =
                            context.getResources().openRawResource(R.raw.yjxs2);
                    is.available();
                    Log.i(TAG,"DATABASE_SIZE:1");
                    try (InputStream source = is; FileOutputStream fos = new FileOutputStream(yjxs2)) {
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        Log.i(TAG,"count:"+count);
                        while((count = source.read(buffer)) > 0)
                        {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    }
                }
            }
            catch (FileNotFoundException e)
            {
                output_status = -3;
                Log.e(TAG, "Database File not found");
                e.printStackTrace();
            }
            catch (IOException e)
            {
                // Only this third block handles general I/O errors itself.
                output_status = -4;
                Log.e(TAG, "Database IO exception");
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            // Takes whatever the inner handlers let through, including runtime exceptions.
            output_status = -5;
            e.printStackTrace();
        }
        return output_status;
    }
}
