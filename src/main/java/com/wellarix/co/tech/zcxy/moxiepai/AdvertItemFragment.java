/*
 * Shows a looping advert carousel in a ViewPager, but only after the user agreement flag is set.
 * It uses either the bundled drawables or up to 16 PNG images that were downloaded earlier to
 * external storage. onCreateView reads the saved image count, decodes yjxs1..N.png, builds the
 * adapter, the indicator dots and a Handler timer, and then asks the server for a newer image set.
 * The timer task, the page-change listener and the touch listener share currentPage, pageCount and
 * autoScrollEnabled: dragging pauses advancing, settling or idle resumes it, and a touch cancels
 * the posted task until release. Downloaded images are written to disk, and the count and version
 * are recorded only once every file in the set has been saved, so the new set appears on a later
 * view creation.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;

import app.core.BitmapCodec;
import app.core.DialogUtil;
import app.core.LoadingDialog;
import app.net.RequestParams;
import app.net.ResponseData;
import app.net.ResponseCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告页，也就是横向无限自主切换的广告
 *
 * 同意协议之后才访问网络，按版本管理广告图片(减少更新图片数量)
 */
public class AdvertItemFragment extends BaseFragmentZCXY implements OnTouchListener,
    OnClickListener {
  /**
   * Static, so the timer task and the listener reach the last pager created; adapter positions run
   * from 0 to pageCount+1, and positions 1..pageCount are the real images.
   */
  public static ViewPager viewPager = null;
  // 标签容器
  public LinearLayout indicatorLayout = null;

  // 选中状态动画和取消选中状态动画
  public AnimatorSet selectAnimator = null;
  public AnimatorSet deselectAnimator = null;
  /**
   * Records, for each dot index, whether that dot is in its selected (animated) state, so the
   * select and deselect animations run only when the state changes.
   */
  public SparseBooleanArray selectedStates = null;

  // 当前页页码
  public int currentPage = 1;
  // 总页数
  public int pageCount = imageResIds.length;
  // 是否自动滚动（定时器）
  public boolean autoScrollEnabled = true;
  // 定时器
  public Handler handler = null;
  // 滚动切换间隔（毫秒）
  public int slideIntervalMs = 4000;
  // 自动滚动暂停时再次检查的间隔（毫秒）
  public int idleResumeDelayMs = 20000;
  // 标签圆点直径（像素）
  public int indicatorSize = 32;
  // 标签圆点间隔（像素）
  public int indicatorMargin = 32;
  // 图片资源
  public static int[] imageResIds = {
      R.drawable.named_yjxs01,
      R.drawable.named_yjxs02
  };
  // 按下时的横坐标
  public int touchDownX = 0;
  // 按下时的时间
  public long touchDownTime = 0;
  // 服务端返回的广告信息
  public static ArrayList<HashMap<String, String>> advertList;
  // 存储广告图片数量和版本
  public SharedPreferences tabInfoPrefs;
  /**
   * Endpoint that fetchAdvertsFromServer posts the local advert version to.
   */
  public String advertServerUrl = "http://203.0.113.10:8080/AppWebService/AdvertInfoServlet";
  // 本地广告图片目录
  public final String advertDirPath = MainApplication.getInstance().getApplicationContext()
      .getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai";
  // 本地保存的广告图片
  public Bitmap[] advertBitmaps;
  // 用户协议状态
  public SharedPreferences agreementPrefs;
  /**
   * Read from preferences in onCreateView; when false, no pager, dots, timer or network request
   * are set up.
   */
  public boolean agreed = false;

  public void onAttach(Context context) {
    super.onAttach(context);
  }

  public void onDetach() {
    super.onDetach();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public void onDestroyView() {
    // Removes the posted autoSlideTask so it cannot move the static pager after this view is gone.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroyView();
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Recreated on each view creation and filled from the server response.
    advertList = new ArrayList<HashMap<String, String>>();
    // Holds AdvertCnt and AdvertVersion, the saved image count and the server version it came
    // from.
    tabInfoPrefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);

    /*
     * 引用布局
     */
    View view = inflater.inflate(R.layout.main_advert_list, container, false);

    // 是否同意用户协议
    agreementPrefs = getActivity().getSharedPreferences("isAgreement", Context.MODE_PRIVATE);
    agreed = agreementPrefs.getBoolean("isAgreement", false);
    // Fixed capacity; a saved count outside 0..16 is treated as corrupt just below.
    advertBitmaps = new Bitmap[16];//最大支持16张

    // 本地保存的广告图片数量
    int advertCnt = tabInfoPrefs.getInt("AdvertCnt", 0);
    // Resetting both count and version to 0 makes the next server check treat any version above 0
    // as newer, so the whole set is downloaded again.
    if (advertCnt < 0 || advertCnt > advertBitmaps.length) {
      SharedPreferences.Editor preferencesEditor = tabInfoPrefs.edit();
      preferencesEditor.putInt("AdvertCnt", 0);
      preferencesEditor.putInt("AdvertVersion", 0);
      preferencesEditor.commit();
      advertCnt = 0;
    }

    if (agreed) {
      if (advertCnt != 0) {
        pageCount = advertCnt;
        // Files are expected as yjxs1.png..yjxsN.png, the same names that fetchAdvertsFromServer
        // saves through saveBitmap.
        for (int i = 0; i < advertCnt; i++) {

          String bitmapPath = MainApplication.getInstance().getApplicationContext()
              .getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/yjxs" + (i + 1) + ".png";

          File file = new File(bitmapPath);
          // A single missing file discards the whole saved set: preferences are reset and the
          // bundled drawables are used, because the adapter then receives advertCnt 0.
          if (file.exists() && file.isFile()) {
            advertBitmaps[i] = BitmapFactory.decodeFile(bitmapPath);
          } else {
            SharedPreferences.Editor preferencesEditor = tabInfoPrefs.edit();
            preferencesEditor.putInt("AdvertCnt", 0);
            preferencesEditor.putInt("AdvertVersion", 0);
            preferencesEditor.commit();
            Log.i("AdvertItemFrament", "打开文件失败：" + bitmapPath + "不存在！");
            advertCnt = 0;//出现错误，恢复成默认
            pageCount = imageResIds.length;
            break;
          }
        }
      }

      // 实例化轮播切换图片的viewpager
      viewPager = (ViewPager) view.findViewById(R.id.vp_circulate);
      // 为viewpager设置Adapter，图片数量为0时使用默认图片资源
      viewPager.setAdapter(new AdvertItemPagerAdapter(getContext(), imageResIds, advertBitmaps, advertCnt));
      // 为viewpager设置默认显示页面(这里默认是第1页，即第一页数据）
      viewPager.setCurrentItem(1);
      // 增加滑动页面切换监听器
      viewPager.addOnPageChangeListener(new PageChangeListener());
      viewPager.setOnTouchListener(this);

      indicatorLayout = (LinearLayout) view.findViewById(R.id.include_indicator);

      // Must run after pageCount has been settled above, since it creates one dot per page.
      setupIndicators();

      // With fewer than two pages no Handler is created, so handler stays null.
      startAutoSlide();
    }

    // Runs after the pager is built; images fetched here only show on a later onCreateView,
    // because the adapter is not rebuilt.
    if (agreed) {
      fetchAdvertsFromServer();//网络访问放到最后
    }
    return view;
  }

  // 开始广告自动循环切换
  public final void startAutoSlide() {
    // With one page there is nothing to rotate; onTouch and onDestroyView check handler for null
    // for this case.
    if (pageCount < 2) {
      autoScrollEnabled = false;
      return;
    } else {
      autoScrollEnabled = true;
    }
    handler = new Handler();
    handler.postDelayed(autoSlideTask, slideIntervalMs);
  }

  // 自动滚动任务
  public Runnable autoSlideTask = new Runnable() {
    public void run() {
      if (autoScrollEnabled) {
        // Advances one page and wraps. With pageCount 2, page 1 gives 1%3+1 = 2, and page 2 gives
        // 3, the trailing copy of image 1, which the IDLE handler swaps to page 1 without
        // animation. A currentPage of 3 gives 1.
        currentPage = currentPage % (pageCount + 1) + 1;
        viewPager.setCurrentItem(currentPage);
        handler.postDelayed(autoSlideTask, slideIntervalMs);
      } else {
        // While paused, the task keeps polling at the longer delay instead of stopping, so the
        // loop lasts until its callbacks are removed.
        handler.postDelayed(autoSlideTask, idleResumeDelayMs);
      }
    }
  };

  // 滚动监听
  public class PageChangeListener implements OnPageChangeListener {
    @Override
    // 页面滚动时的操作
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    // 页面被选中时的操作
    @Override
    public void onPageSelected(int position) {
      viewPager.setTag(currentPage);
      // Dot i stands for page i+1; at the wrap pages 0 and pageCount+1 no dot matches, so all dots
      // are deselected until the IDLE jump selects the real page.
      for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
        if (i == position - 1) {
          indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.background_indicate_selected);
          // This state check keeps the animation from replaying on a dot that is already selected.
          if (selectedStates.get(i) == false) {
            selectAnimator.setTarget(indicatorLayout.getChildAt(i));
            selectAnimator.start();
            selectedStates.put(i, true);
          }
        } else {
          indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.background_indicate_deselected);
          if (selectedStates.get(i) == true) {
            deselectAnimator.setTarget(indicatorLayout.getChildAt(i));
            deselectAnimator.start();
            selectedStates.put(i, false);
          }
        }
      }
    }

    // 状态改变时的操作
    @Override
    public void onPageScrollStateChanged(int state) {
      switch (state) {
      // 正在拖动，暂停自动滚动
      case ViewPager.SCROLL_STATE_DRAGGING:
        // A user drag stops automatic advancing; the timer task keeps polling every
        // idleResumeDelayMs meanwhile.
        autoScrollEnabled = false;
        break;
      // 正在滑向目标页面，恢复自动滚动
      case ViewPager.SCROLL_STATE_SETTLING:
        autoScrollEnabled = true;
        break;
      // 停止滚动，首尾衔接页跳转到对应的真实页面
      case ViewPager.SCROLL_STATE_IDLE:
        // The wrap pages hold copies of the opposite end, so jumping without animation (page 0 to
        // pageCount, pageCount+1 to 1) makes the loop look endless.
        if (viewPager.getCurrentItem() == 0) {
          viewPager.setCurrentItem(pageCount, false);
        } else if (viewPager.getCurrentItem() == pageCount + 1) {
          viewPager.setCurrentItem(1, false);
        }
        // Keeps the timer's position in step with where the user left the pager.
        currentPage = viewPager.getCurrentItem();
        autoScrollEnabled = true;
        break;
      default:
        break;
      }
    }
  }

  // 配置页码标签
  public final void setupIndicators() {
    selectAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.indicator_animator_selected);
    deselectAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.indicator_animator_deselected);
    selectedStates = new SparseBooleanArray();

    indicatorLayout.removeAllViews();
    for (int i = 0; i < pageCount; i++) {
      View indicator = new View(getContext());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
      // Each side gets half the margin, so with 32 px two neighbouring dots end up 16+16 = 32 px
      // apart.
      layoutParams.leftMargin = indicatorMargin / 2;
      layoutParams.rightMargin = indicatorMargin / 2;
      layoutParams.topMargin = indicatorMargin / 2;
      layoutParams.bottomMargin = indicatorMargin / 2;
      indicator.setBackgroundResource(R.drawable.background_indicate_deselected);
      indicatorLayout.addView(indicator, layoutParams);
      selectedStates.put(i, false);
    }
    // pageCount is at least 1 here, so child 0 exists; the first dot starts selected to match the
    // initial page 1.
    indicatorLayout.getChildAt(0).setBackgroundResource(R.drawable.background_indicate_selected);
    selectAnimator.setTarget(indicatorLayout.getChildAt(0));
    selectAnimator.start();
    selectedStates.put(0, true);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      // 只有一张图片时没有定时器
      if (handler != null) {
        // Removing all callbacks cancels the pending autoSlideTask while the finger is down.
        handler.removeCallbacksAndMessages(null);
      }
      touchDownX = (int) event.getX();
      touchDownTime = System.currentTimeMillis();

      break;
    case MotionEvent.ACTION_MOVE:
      break;
    case MotionEvent.ACTION_UP:
      // A tap is a release within 500 ms and under 30 px of horizontal travel; the dialog opens
      // only on page 1, and this fragment handles its buttons.
      if (System.currentTimeMillis() - touchDownTime < 500 && Math.abs(touchDownX - event.getX()) < 30 && currentPage
          == 1) {
        DialogUtil.showAlternateButtonDialog(getContext(), this);
      }
      if (handler != null) {
        // Reposts the timer after any release, so rotation resumes one full interval later.
        handler.postDelayed(autoSlideTask, slideIntervalMs);
      }

    default:
      break;
    }

    // Returning false leaves the event to the ViewPager, so swiping still works.
    return false;
  }

  /**
   * 按钮点击
   */
  @Override
  public void onClick(View v) {
    Log.d("AdvertItemFragment", "onClick()");
    switch (v.getId()) {

    case R.id.btn_right_alternate://
      Uri uri = Uri.parse("http://www.vendor.example");
      // Opens the fixed link in whatever app handles ACTION_VIEW; any failure, such as no matching
      // app, is ignored.
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      } catch (Exception e) {
      }
      break;
    case R.id.btn_left_alternate:
      //关闭对话框
      DialogUtil.dismissDialog();
      break;
    default:
      break;
    }
  }

  /**
   * 从服务器拉取广告图片版本决定是否更新
   */
  public final void fetchAdvertsFromServer() {
    RequestParams params = new RequestParams();
    params.put("param", "homepage");
    // Sends the saved version for the server to compare; it is 0 when nothing has been stored or
    // after a reset.
    params.put("localversion", String.format("%d", tabInfoPrefs.getInt("AdvertVersion", 0)));

    // 网络请求
    ((MainActivity) getActivity()).sendHttpPostRequest(
        advertServerUrl, params,
        new ResponseCallback() {

          @Override
          public void onFailure(String code, String msg) {
          }

          @Override
          public void onSuccess(ResponseData response) {
            // 关闭加载提示
            LoadingDialog.dismissLoading();
            // An empty list leaves the saved images untouched; only the first record is read, for
            // the count, the version and the image data.
            if (response.getList().size() > 0) {
              advertList.clear();//用来接收图片
              for (int i = 0; i < response.getList().size(); i++) {
                advertList.add(response.getList().get(i));
              }
              int pictureCount = Integer.parseInt(advertList.get(0).get("mode"));
              int versionFromServer = Integer.parseInt(
                  advertList.get(0).get("AdvertVersion"));
              // Uses the same 0..16 limit as advertBitmaps and is checked before anything is
              // written.
              if (pictureCount < 0 || pictureCount > advertBitmaps.length) {
                Log.i("AdvertItemFrament", "广告图片数量无效：" + pictureCount);
                return;
              }
              // 图片保存到本地
              if (tabInfoPrefs.getInt("AdvertVersion", 0) < versionFromServer) {
                // Only a strictly newer server version triggers a download. Key advert_pic(i+1) is
                // decoded by BitmapCodec and saved as yjxs(i+1).png, so advert_pic2 becomes
                // yjxs2.png.
                for (int i = 0; i < pictureCount; i++) {
                  String bitmapString = advertList.get(0).get("advert_pic" + (i + 1));
                  Bitmap pendingBitmap = BitmapCodec.decodeBitmap(bitmapString);
                  saveBitmap(pendingBitmap,
                      MainApplication.getInstance().getApplicationContext().getExternalFilesDir(
                          null).getAbsolutePath() + "/db_moxiepai/",
                      "yjxs" + (i + 1) + ".png");//命名从yjxs1.png开始
                  // saveBitmap returns nothing, so the file's presence is the success check; on
                  // the first missing file, the count and version stay as they were.
                  if (!new File(advertDirPath, "yjxs" + (i + 1) + ".png").exists()) {
                    return;//保存失败，不更新数量和版本
                  }
                }

                // Written only after every file in this pass exists, so the stored count matches
                // the files just saved.
                SharedPreferences.Editor preferencesEditor = tabInfoPrefs.edit();// 获取编辑器
                preferencesEditor.putInt("AdvertCnt", pictureCount);
                preferencesEditor.putInt("AdvertVersion", versionFromServer);
                preferencesEditor.commit();// 提交修改
              }
            }
          }
        }, false);
  }

  // 删除单个文件
  public static boolean deleteFile(String filePath) {
    // Returns true only when the path is an existing regular file and deleting it succeeds;
    // missing files and directories give false.
    File file = new File(filePath);
    if (file.exists() && file.isFile()) {
      if (file.delete()) {
        Log.i("AdvertItemFrament",
            "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
        return true;
      } else {
        Log.i("AdvertItemFrament",
            "删除单个文件" + filePath + "失败！");
        return false;
      }
    } else {
      Log.i("AdvertItemFrament",
          "删除单个文件失败：" + filePath + "不存在！");
      return false;
    }
  }

  // 保存图片到本地
  public static void saveBitmap(Bitmap bm, String picPath, String picName) {
    // mkdir creates only the last directory level, and its result is not checked.
    File dir = new File(picPath, "");
    if (!dir.exists())//不存在就创建
    {
      dir.mkdir();
    }
    // picPath must end with a separator, because the name is appended here by plain string
    // concatenation.
    File file = new File(picPath + picName);
    if (!file.exists())
    {
      Log.i("AdvertItemFrament", "file not exist:" + picName);
    } else {
      // An existing file is removed first, so a failed write leaves no stale image under this
      // name.
      deleteFile(picPath + picName);
    }

    File picFile = new File(picPath, picName);
    FileOutputStream out;
    try {
      out = new FileOutputStream(picFile);
      // PNG is lossless, so the quality value 100 has no effect; a failed compress deletes the
      // partly written file.
      if (!bm.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        picFile.delete();
      }
      out.flush();
      out.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
      // On a write error the partial file is removed, which the caller detects through its
      // existence check.
      picFile.delete();
    }
  }

}
