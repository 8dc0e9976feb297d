/*
 * Shows a full-screen promotional page whose images, title and button colour depend on an integer
 * type passed in the launch intent. The static openAd method decides whether the page may open and
 * then starts it with the type and a joined flag as extras. initData reads those extras, fills the
 * three popup tier titles, wires the click handlers and applies the type's look. For the 11–13 and
 * 21–23 families, tapping the title area opens a three-row popup. Picking a row re-applies the
 * look of the matching tier in the same family. Both action buttons send the user either to login
 * or to the shop record status screen.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.view.MyLargeImageView.LargeImageView;
import com.app.huadaxia.view.PopupMaxFiveRows;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.utils.XStatusBar;
import com.solnevel.xlibs.cache.XCache;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

public class AdActivity extends BaseActivity {

    @BindView(R.id.image_title)
    ImageView image_title;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.image_return)
    ImageView image_return;

    @BindView(R.id.stvGo)
    SuperTextView stvGo;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.mLargeImageView)
    LargeImageView mLargeImageView;

    @BindView(R.id. vTitle)
    View vTitle;

    @BindView(R.id.rv_background)
    RelativeLayout rv_background;

    @BindView(R.id. toolbar)
    Toolbar toolbar;

    @BindView(R.id. goChenXin)
    SuperTextView goChenXin;

    /**
     * Row index 0–2 of the currently selected tier. It starts at 0, is changed only by a popup
     * selection, and is passed back to the popup as the current row.
     */
    private int hideIndex = 0;

    @BindView(R.id.iv_title)
    LargeImageView iv_title;
    private String[] tFreshFlowers = {"大众花店","精品花店","高端花店"};
    private String[] tCake = {"大众蛋糕店","精品蛋糕店","高端蛋糕店"};
    /**
     * The three popup labels, filled by setTypesOf. For types outside the 11–13 and 21–23 families
     * they stay empty strings.
     */
    private String[] mTitles ={"","",""};

    /**
     * The type from the launch intent. A popup selection never changes it, so getDataNews can
     * still tell which family to switch within while setUIWithType receives the chosen tier.
     */
    private int type;

    private int typesOf = FlowerShopType;

    private static final int FlowerShopType = 0;


    private boolean hasJoined;//真为已加入


    /**
     * Only type 3 is gated. It needs a cached "USER_INFO" object whose isShop equals 1. With no
     * cached user it opens login instead, and with a non-shop user it shows a confirm dialog and
     * does not open this page. Every other type opens directly, whatever the login state.
     */
    public static void openAd(Context mContext, int type,boolean hasJoined) {

        LoginBean loginBean = (LoginBean) XCache.get(mContext).getAsObject("USER_INFO");

        if (type == 3) {

            if(loginBean ==null){
                Intent intent = new Intent(mContext, LoginActivity.class);
                Preconditions.checkNotNull(intent);
                ArmsUtils.startActivity(intent);
                return;
            }else if(loginBean.getIsShop() == 1){
                open(mContext,type,hasJoined);
            }else{
                // Confirming starts ShopRecordStatusActivity. The cancel listener is null, so
                // cancelling just dismisses the dialog.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消","确定", () ->
                                        mContext.startActivity(new Intent(mContext, ShopRecordStatusActivity.class)),
                                null, false)
                        .show();
            }

        } else {
            open(mContext,type,hasJoined);
        }

    }

    /**
     * The extra keys "int" and "bool" must match the ones initData reads.
     */
    private static void open(Context mContext,int type,boolean hasJoined){
        Intent intent = new Intent(mContext, AdActivity.class);
        intent.putExtra("int",type);
        intent.putExtra("bool",hasJoined);
        mContext.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        // Sets a transparent status bar with light icons and returns the layout resource for this
        // screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        return R.layout.activity_ad;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the extra is missing the type defaults to 11, so a bare intent shows the first tier
        // of the 11–13 family.
        type = getIntent().getIntExtra("int", 11);
        hasJoined = getIntent().getBooleanExtra("bool",false);

        // Type 3 re-initialises the bar with dark icons, replacing the light setting made in
        // initView.
        if(type == 3){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .init();
        }

        // Fills mTitles, which the popup and getDataNews read later when the title area is tapped.
        setTypesOf(type);

        setOnClick(type);

        setUIWithType(type);

        // This runs after setUIWithType, so this label replaces any button text set there,
        // including the case 3 text.
        stvGo.setText("立即申请");
    }

    /**
     * Each known type sets the toolbar title and the button fill colour, then passes a background
     * and a header resource to dataLoading. Types 3 and 4 pass 0 as the header, which selects the
     * plain white header branch. Any other value changes nothing. getDataNews calls this again on
     * a tier switch, which reloads both images and recolours the button.
     */
    private void setUIWithType(int type) {
        switch (type) {
            case 4:
                image_title.setVisibility(View.GONE);
                setTitle("第三方订单导入");
                dataLoading(R.mipmap.third_export, 0);
                break;
            case 3:
                goChenXin.setVisibility(View.VISIBLE);
                stvGo.setText("立即加入");
                image_title.setVisibility(View.GONE);
                setTitle("诚信计划");

                dataLoading(R.mipmap.bg_cxjh_3, 0);
                break;
            case 11:
                setTitle("大众花店");
                stvGo.setSolid(Color.parseColor("#E97262"));//e97262
                dataLoading(R.mipmap.bg_flower_1, R.mipmap.bg_flower_title_1);
                break;
            case 12:
                setTitle("精品花店");
                stvGo.setSolid(Color.parseColor("#58ABE9"));
                dataLoading(R.mipmap.bg_flower_2, R.mipmap.bg_flower_title_2);
                break;
            case 13:
                setTitle("高端花店");
                stvGo.setSolid(Color.parseColor("#FF9B2E"));
                dataLoading(R.mipmap.bg_flower_3, R.mipmap.bg_flower_title_3);
                break;
            case 21:
                setTitle("大众蛋糕店");
                stvGo.setSolid(Color.parseColor("#58ABE9"));
                dataLoading(R.mipmap.bg_cake_1, R.mipmap.bg_cake_title_1);
                break;
            case 22:
                setTitle("精品蛋糕店");
                stvGo.setSolid(Color.parseColor("#FF5DA3"));
                dataLoading(R.mipmap.bg_cake_2, R.mipmap.bg_cake_title_2);
                break;
            case 23:
                setTitle("高端蛋糕店");
                stvGo.setSolid(Color.parseColor("#FF9B2E"));
                dataLoading(R.mipmap.bg_cake_3, R.mipmap.bg_cake_title_3);
                break;
            default:
                break;
        }
    }

    /**
     * Fills mTitles only for the two three-tier families. For example, type 22 gives the three
     * labels of the 21–23 family in tier order.
     */
    private void setTypesOf(int type){
        if(type == 11||type == 12||type == 13){
            mTitles[0] = "大众花店";
            mTitles[1] = "精品花店";
            mTitles[2] = "高端花店";
        }
        if(type == 21||type == 22||type == 23){
            mTitles[0] = "大众蛋糕店";
            mTitles[1] = "精品蛋糕店";
            mTitles[2] = "高端蛋糕店";
        }
    }

    /**
     * Loads url1 as a full Bitmap through Glide into mLargeImageView, and url2 into iv_title
     * unless it is 0. Each target turns off scaling and sets a double-click listener that returns
     * true before showing the image. DiskCacheStrategy.RESOURCE caches the decoded resource on
     * disk. Both loads are asynchronous, so the views change only when onResourceReady fires.
     */
    private void dataLoading(int url1, int url2) {
        RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(this).asBitmap().load(url1).apply(options1).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mLargeImageView.setCanScale(false);
                mLargeImageView.setOnDoubleClickListener(new LargeImageView.OnDoubleClickListener() {
                    @Override
                    public boolean onDoubleClick(LargeImageView view, MotionEvent event) {
                        return true;
                    }
                });
                mLargeImageView.setImage(resource);
            }
        });
        // A header of 0 means no header image. Instead the return icon is shown, the toolbar title
        // turns dark and the header area is painted white, and the second load is skipped.
        if (url2 == 0) {
            image_return.setVisibility(View.VISIBLE);
            toolbar_title.setTextColor(getResources().getColor(R.color.c1A1A1A));
            iv_title.setBackgroundColor(Color.parseColor("#ffffff"));
            return;
        }
        Glide.with(this).asBitmap().load(url2).apply(options1).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                iv_title.setCanScale(false);
                iv_title.setOnDoubleClickListener(new LargeImageView.OnDoubleClickListener() {
                    @Override
                    public boolean onDoubleClick(LargeImageView view, MotionEvent event) {
                        return true;
                    }
                });
                iv_title.setImage(resource);
            }
        });
    }


    /**
     * Nothing is injected here; this screen uses no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * throttleFirst passes the first tap and drops further taps for one second. Both buttons read
     * the global AppLifecyclesImpl.loginBean, not the cached "USER_INFO" that openAd reads. With
     * no login they open LoginActivity; otherwise they open ShopRecordStatusActivity.
     */
    public void setOnClick(int type){

        RxView.clicks(stvGo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {

                    if(AppLifecyclesImpl.loginBean==null){
                        //未登录，跳转到登录页
                        launchActivity(new Intent(mContext,LoginActivity.class));
                    }else{
                        launchActivity(new Intent(mContext,ShopRecordStatusActivity.class));
                    }
                });
        RxView.clicks(goChenXin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if(AppLifecyclesImpl.loginBean==null){
                        //未登录，跳转到登录页
                        launchActivity(new Intent(mContext,LoginActivity.class));
                    }else{
                        launchActivity(new Intent(mContext,ShopRecordStatusActivity.class));
                    }
                });


        // Types 3 and 4 have no tier switching, so vTitle gets no click handler.
        if (type == 3 || type == 4) {

            return;
        }

        RxView.clicks(vTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {

                    // Places the popup centred horizontally and shifted down by the item height
                    // plus the status bar height.
                    XPopup.Builder builder = new XPopup.Builder(mContext).isDestroyOnDismiss(true).isCenterHorizontal(true)
                            .offsetY((int) getResources().getDimension(R.dimen.common_item_height)+ XStatusBar.getStatusBarHeight(mContext))
                            ;

                    // Inside this lambda, view is the clicked popup row, not the view field. Rows
                    // v0, v1 and v2 map to index 0, 1 and 2, and any other id keeps the previous
                    // index.
                    PopupMaxFiveRows drawerPopupView = new PopupMaxFiveRows(mContext,hideIndex, mTitles, view -> {
                switch (view.getId()) {
                    case R.id.v0:
                        hideIndex = 0;
                        break;
                    case R.id.v1:
                        hideIndex = 1;
                        break;
                    case R.id.v2:
                        hideIndex = 2;
                    default:
                        break;
                }


                getDataNews(hideIndex,0,0);

            });
                    builder.asCustom(drawerPopupView).show();
        });

    }

    /**
     * Sets the toolbar title to mTitles[index], then maps the index to the same tier position
     * within the original type's family. For example, an original type of 12 with index 2 becomes
     * 13, and setUIWithType(13) reloads that tier's images and colour. For types outside both
     * families only the title changes. The index must be 0–2, or the array read throws.
     */
    private void getDataNews(int index,int page,int pageSize){

        toolbar_title.setText(mTitles[index]);

        if(type == 11||type == 12||type == 13){
            int typeTemp = index == 0?11:index==1?12:13;
            setUIWithType(typeTemp);
        }
        if(type == 21||type == 22||type == 23){

            int typeTemp = index == 0?21:index==1?22:23;
            setUIWithType(typeTemp);

        }
    }

    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    /**
     * Reads the default display's size into a Rect, whose right and bottom are the screen width
     * and height. It then scales the bitmap to that width.
     */
    private void setBitmapToImg(Bitmap bitmap) {
        Rect rect = new Rect();
        getWindowManager().getDefaultDisplay().getRectSize(rect);
        int width = rect.right;//屏幕宽
        int height = rect.bottom;//屏幕高
        resizeImage(bitmap, width);
    }

    /**
     * Scales to width w while keeping the aspect ratio. newHeight is w times height divided by
     * width, truncated to an int. For example, 1080×720 scaled to w=540 gives a height of 360 and
     * scale factors of 0.5 on both axes. Both factors are applied through a Matrix, and
     * createBitmap is called with filtering on.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w) {
        Bitmap BitmapOrg = bitmap;
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = w;
        int newHeight = (int) (1.0 * newWidth * height / width);
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width,
                height, matrix, true);
        return resizedBitmap;

    }
}
