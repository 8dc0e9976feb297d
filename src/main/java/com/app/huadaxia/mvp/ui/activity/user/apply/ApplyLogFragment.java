/*
 * Shows the latest audit record for one application type, chosen by a boolean argument: true for
 * license and legal-person verification, false for store level. initData reads the flag, sets up
 * the list adapter over dataBeans and asks the presenter for type 1 or 2. The presenter answers
 * through cbDataApplyLog, which replaces the list with the single returned record. Depending on
 * the record's audit state, it then fills the reason panel with the rejection memo, or with the
 * missing documents and a tappable link to the submission screen.
 */
package com.app.huadaxia.mvp.ui.activity.user.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ApplyLogBean;
import com.app.huadaxia.di.component.DaggerApplyLogComponent;
import com.app.huadaxia.mvp.contract.ApplyLogContract;
import com.app.huadaxia.mvp.presenter.ApplyLogPresenter;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.StoreApplyActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApplyLogFragment extends BaseFragment<ApplyLogPresenter> implements ApplyLogContract.View {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.vReason)
    View vReason;
    @BindView(R.id.tvReasonTitle)
    TextView tvReasonTitle;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Assigned in initData before the adapter exists and read inside convert, so every row uses
     * the same page type.
     */
    private boolean isNameVerify;
    /**
     * The adapter is built over this list: cbDataApplyLog mutates it in place and then notifies,
     * so assigning a new list here would leave the adapter showing the old one.
     */
    List<ApplyLogBean> dataBeans = new ArrayList<>();
    CommonAdapter<ApplyLogBean> xRecyclerViewAdapter;

    /**
     * Stores the flag under "isNameVerify", the key initData reads back; arguments are kept by the
     * fragment manager when the system recreates the fragment, which a constructor parameter would
     * not be.
     */
    public static ApplyLogFragment newInstance(boolean isNameVerify) {
        ApplyLogFragment fragment = new ApplyLogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNameVerify", isNameVerify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerApplyLogComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_log, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The default of true only applies when arguments exist but lack the key, which would make
        // the page a name-verification page.
        isNameVerify = getArguments().getBoolean("isNameVerify", true);
        tvType.setText(isNameVerify ? "经营许可及法人认证" : "申请店铺等级");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        xRecyclerViewAdapter = new CommonAdapter<ApplyLogBean>(requireContext(), R.layout.fragment_apply_log_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, ApplyLogBean o, int position) {
                // The header text depends only on the page type, so every row shows the same
                // header.
                holder.setText(R.id.tvTypeInfo, isNameVerify ? "店铺资料认证审核信息" : "店铺等级审核信息");
                holder.setText(R.id.tvApplyTypeContent, o.getContent());
                holder.setText(R.id.tvApplyTime, o.getApplyDate());
                // Audit state 1 means pending: the pass-time cell shows "待审核" in color cE84A56
                // instead of a date. Every other state shows getAuditDate in color c2C2D2E.
                holder.setText(R.id.tvPassTime, o.getIsAudit() == 1 ? "待审核" : o.getAuditDate()).setTextColor(R.id.tvPassTime, getResources().getColor(o.getIsAudit() == 1 ? R.color.cE84A56 : R.color.c2C2D2E));
                // States 1, 2 and 3 select the applying, pass and refuse stamps; any other value
                // sets no stamp image.
                switch (o.getIsAudit()) {
                    case 1:
                        holder.setImageResource(R.id.ivStamp, R.mipmap.ic_stamp_applying);
                        break;
                    case 2:
                        holder.setImageResource(R.id.ivStamp, R.mipmap.ic_stamp_pass);
                        break;
                    case 3:
                        holder.setImageResource(R.id.ivStamp, R.mipmap.ic_stamp_refuse);
                        break;
                }
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        // Sends type 1 for the name-verification page and 2 for the store-level page; the reply
        // arrives in cbDataApplyLog.
        mPresenter.getApplyLog(isNameVerify ? 1 : 2);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws immediately on a null message rather than letting the snackbar fail later.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void cbDataApplyLog(BaseResponse<ApplyLogBean> response) {
        // On a failed response nothing is touched, so the list and reason panel keep their
        // previous contents.
        if (response.isSuccess()) {
            dataBeans.clear();
            // A success carries one record, so after this the list holds exactly that single
            // entry, replacing any earlier one.
            dataBeans.add(response.getData());
            xRecyclerViewAdapter.notifyDataSetChanged();
            if (!dataBeans.isEmpty()) {
                ApplyLogBean applyLogBean = dataBeans.get(0);
                // State 3 means rejected: the reason panel opens and shows the auditor's memo.
                if (applyLogBean.getIsAudit() == 3) {
                    //被驳回
                    vReason.setVisibility(View.VISIBLE);
                    tvReason.setText(applyLogBean.getAuditMemo());
                } else {
                    if (applyLogBean.getIsAudit() == 2) {
                        //审核通过
                        if (null != applyLogBean.getIsCertification() && null != applyLogBean.getIsFindUserBusinessLicense() && (applyLogBean.getIsCertification() == 0 || applyLogBean.getIsFindUserBusinessLicense() == 0 || ((applyLogBean.getShopType() == 2 || applyLogBean.getShopType() == 3) && applyLogBean.getIsFindCakeAuth() == 0))) {
                            vReason.setVisibility(View.VISIBLE);
                            tvReasonTitle.setText("以下资料未提交，请及时补交");
                            // Builds the missing-document list in the order ID card, food permit,
                            // business license, separated by "、". Example: ID and license missing
                            // gives "身份证、营业执照".
                            String bye = "";
                            if (applyLogBean.getIsCertification() == 0) {
                                bye += "身份证";
                            }
                            if ((applyLogBean.getShopType() == 2 || applyLogBean.getShopType() == 3) && applyLogBean.getIsFindCakeAuth() == 0) {
                                if (!TextUtils.isEmpty(bye)) {
                                    bye += "、";
                                }
                                bye += "食品许可证";
                            }
                            if (applyLogBean.getIsFindUserBusinessLicense() == 0) {
                                if (!TextUtils.isEmpty(bye)) {
                                    bye += "、";
                                }
                                bye += "营业执照";
                            }
                            // Appends two line breaks and the link text "去补交资料", which is 5
                            // characters long. The span ranges below, from length minus 5 to
                            // length, therefore cover exactly that link text.
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(bye).append("\r\n\r\n").append("去补交资料");
                            stringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Opens StoreApplyActivity with the extras type "0" and bool
                                    // true, through this fragment's launchActivity.
                                    Intent intent = new Intent(mContext, StoreApplyActivity.class);
                                    intent.putExtra("type", "0");
                                    intent.putExtra("bool", true);
                                    launchActivity(intent);
                                }
                            }, stringBuilder.length() - 5, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#258BE0")), stringBuilder.length() - 5, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // A TextView dispatches taps to a ClickableSpan only when it has a
                            // LinkMovementMethod, so this must be set for the link to work.
                            tvReason.setMovementMethod(LinkMovementMethod.getInstance());
                            tvReason.setText(stringBuilder);
                        }
                    }
                }
            }
        }
    }
}
