/*
 * Shows a swipeable gallery for a comma-separated list of image URLs, opened at a chosen index
 * through newIntent. initData reads both extras, then init builds one ImageView per URL, starts
 * each image load through the app image loader, and hands the list to an inner PagerAdapter that
 * serves those same views. A row of dot indicators is built to match the page count. A page-change
 * listener moves the highlighted dot as the user swipes, and the row is hidden when there is one
 * image or fewer.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.solnevel.mvpframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends BaseActivity {

    /**
     * The views are created once and kept for the screen's lifetime; the adapter adds and removes
     * these exact instances. Index i here matches dot i in mDots and URL i in the split string.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private List<ImageView> mDots = new ArrayList<>();
    /**
     * Page shown first and the dot highlighted in initDots, so it must index one of the split
     * URLs.
     */
    private int startingIndex = 0;

    private static String POSITION = "position";
    private static String ICON_URL = "icon_url";
    private String iconUrl = "";

    @BindView(R.id.vp_preview)
    ViewPager vpPreview;

    @BindView(R.id.llSubscript)
    LinearLayout llSubscript;

    /**
     * For example, iconUrl "a.jpg,b.jpg" with position 1 opens on b.jpg with the second dot
     * highlighted.
     */
    public static void newIntent(Context context, int position, String iconUrl) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(ICON_URL, iconUrl);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        return R.layout.activity_picture_preview; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to the first page when no position extra was passed.
        startingIndex = getIntent().getIntExtra(POSITION, 0);
        iconUrl = getIntent().getStringExtra(ICON_URL);
        init();
    }

    private void init(){
        // String.split drops trailing empty pieces, so "a,b," gives two pages, while an empty
        // string gives one page with an empty URL.
        String[] split = iconUrl.split(",");
        for (String s : split){
            ImageView image = new ImageView(this);
            imageViews.add(image);
            // Loading is asynchronous; the placeholder shows until the image arrives, and the same
            // image stays if the load fails.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .isCircle(false)
                    .imageRadius(5)
                    .placeholder(R.mipmap.ic_placeholder_fail_2)
                    .errorPic(R.mipmap.ic_placeholder_fail_2)
                    .url(StringUtils.checkImageUrl(s))
                    .imageView(image)
                    .build());
        }

        // The adapter must be set before setCurrentItem, because the pager ignores a current-item
        // request while it has no adapter.
        vpPreview.setAdapter(new MyAdapter());
        // Dots are built only after the image list is complete, because their count comes from
        // imageViews.size().
        initDots();//动态创建小红点

        // The listener is attached after this call, so onPageSelected is not fired for the
        // starting page; initDots has already highlighted it.
        vpPreview.setCurrentItem(startingIndex);
        vpPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**当view被选中的时候回掉
             * 小红点的划动效果
             * */
            @Override
            public void onPageSelected(int position) {
                //还原所有的小图标
                for (int i = 0; i < imageViews.size(); i++) {
                    // Every dot is reset to the unselected drawable before the new one is marked,
                    // so exactly one dot is highlighted.
                    mDots.get(i).setImageResource(R.drawable.round_icon04);
                }
                //把点的状态设置为选中状态
                mDots.get(position).setImageResource(R.drawable.round_icon03);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // With a single image, including the empty-URL case, the indicator row is hidden, although
        // its one dot still exists inside it.
        if (imageViews.size() <= 1){
            llSubscript.setVisibility(View.GONE);
        }
    }

    private void initDots() {
        // A fresh list is built so that the dots map one to one onto the current imageViews.
        mDots = new ArrayList<>();
        for (int i = 0; i < imageViews.size(); i++) {
            //创建小点
            ImageView img = new ImageView(this);
            //设置宽和高
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(20, 20);
            img.setLayoutParams(params);

            img.setPadding(5, 5, 5, 5);
            //设置点的图片
            img.setImageResource(R.drawable.round_icon04);
            mDots.add(img);
            //添加到线性布局中
            llSubscript.addView(img);
        }
        //把点的状态设置为选中的状态
        mDots.get(startingIndex).setImageResource(R.drawable.round_icon03);
    }

    /**
     * 适配器
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Page count equals the number of split URLs.
            return imageViews.size();
        }

        /**
         * View view = (View) object;其实相当于 imageViews[position]
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough to match a page to its view.
            return view == object;// == 比较地址值，equals 比较内容;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same prebuilt instance but keeps it in imageViews, so swiping back
            // re-adds it with its already loaded image.
            container.removeView(imageViews.get(position));
        }

    }

    /**
     * No dependencies are injected for this screen, so the framework hook is left empty.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
