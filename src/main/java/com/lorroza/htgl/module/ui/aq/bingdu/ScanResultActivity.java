/*
 * Builds a scan-result screen from lazily computed lists. onCreate first loads stored ignored
 * package names, then fills a summary line and three sections of the binding built by
 * createBinding. Software risks are paired by position with packageNames, filtered against
 * ignoredApps and capped at two rows. Each row shows package-manager data and gets two click
 * handlers that receive the package name, its icon and this activity. Privacy and network risks
 * are listed in full from one shared row layout. An activity result with request code 100 and
 * RESULT_OK is passed on to the caller and closes the screen.
 */
package com.lorroza.htgl.module.ui.aq.bingdu;

import app.scan.listeners.IgnoreAppClickListener;

import click.ClickBinder;

import prefs.CityCachePrefs;

import databinding.ActivityScanResultBinding;
import databinding.SoftwareRiskItemBinding;

import app.base.ViewBindingActivity;

import app.scan.listeners.ActionClickListener;
import app.scan.listeners.ClickHandlerLambda;
import app.scan.listeners.RiskListProvider;
import app.scan.listeners.ToolbarListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * getBinding is cast to ActivityScanResultBinding throughout, matching the type that createBinding
 * returns, so the two must stay in step.
 */
public final class ScanResultActivity extends ViewBindingActivity {

    /**
     * Used as both system-bar colours in setupImmersionBar; an ARGB colour int of 0 is fully
     * transparent.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Each list is computed once, on the first getValue call, by a RiskListProvider given this
     * activity and a selector number. The selector decides what each field holds, and onCreate
     * casts the results to List or, for highRiskCount, to Number.
     */
    public final Lazy privacyRisks = LazyKt.lazy(new RiskListProvider(this, 3));
    public final Lazy networkRisks = LazyKt.lazy(new RiskListProvider(this, 2));
    public final Lazy softwareRisks = LazyKt.lazy(new RiskListProvider(this, 0));
    /**
     * Read by position alongside softwareRisks, so entry i is the package for software risk i.
     * When this list is shorter, getOrNull yields null and the code treats it as the empty name.
     */
    public final Lazy packageNames = LazyKt.lazy(new RiskListProvider(this, 1));
    /**
     * Insertion-ordered set of package names whose software risks are hidden. It is refilled from
     * the stored set in onCreate before any filtering runs.
     */
    public final LinkedHashSet<String> ignoredApps = new LinkedHashSet<>();
    /**
     * Only feeds the summary text, which shows its intValue.
     */
    public final Lazy highRiskCount = LazyKt.lazy(new RiskListProvider(this, 4));

    /**
     * Inflates the layout with no parent and resolves each required child by id, with one nested
     * null check per view. Before each lookup, i is set to the id being checked, so a failure can
     * name the exact resource. Two TextViews are checked for presence but are not passed to the
     * binding.
     */
    @Override
    public final ViewBinding createBinding() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(2131558438, null, false);
        int i = 2131361920;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361920);
        if (textView != null) {
            i = 2131362181;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362181);
            if (linearLayout != null) {
                i = 2131362182;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362182);
                if (linearLayout2 != null) {
                    i = 2131362185;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362185);
                    if (linearLayout3 != null) {
                        i = 2131362186;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362186);
                        if (linearLayout4 != null) {
                            i = 2131362189;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362189);
                            if (linearLayout5 != null) {
                                i = 2131362190;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362190);
                                if (linearLayout6 != null) {
                                    i = 2131362464;
                                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, 2131362464);
                                    if (titleBar != null) {
                                        i = 2131362490;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362490) != null) {
                                            i = 2131362491;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362491);
                                            if (textView3 != null) {
                                                i = 2131362519;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362519);
                                                if (textView4 != null) {
                                                    i = 2131362520;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362520);
                                                    if (textView5 != null) {
                                                        i = 2131362529;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362529);
                                                        if (textView6 != null) {
                                                            i = 2131362530;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131362530);
                                                            if (textView7 != null) {
                                                                i = 2131362532;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362532) != null) {
                                                                    i = 2131362533;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131362533);
                                                                    if (textView9 != null) {
                                                                        return new ActivityScanResultBinding((LinearLayout) view, textView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, titleBar, textView3, textView4, textView5, textView6, textView7, textView9);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with i still holding that id. For example,
        // a missing TitleBar leaves i at the title bar id, and its resource name is appended to
        // the message.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    /**
     * Draws content behind both system bars: dark status-bar font off, transparent colours through
     * DEFAULT_VALUE, a transparent status bar and full-screen mode. init applies the collected
     * settings, so it must run last. A null bar is simply skipped.
     */
    @Override
    public final void setupImmersionBar(ImmersionBar gVar) {
        if (gVar != null) {
            gVar.statusBarDarkFont(false);
            BarParams bVar = gVar.getBarParams();
            bVar.statusBarColor = DEFAULT_VALUE;
            bVar.navigationBarColor = DEFAULT_VALUE;
            gVar.transparentStatusBar();
            gVar.fullScreen(true);
            gVar.init();
        }
    }

    /**
     * Any other request code or result code is ignored, and the screen stays open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 请求码为100且结果为 RESULT_OK 时
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // 1. 向调用本页面的父界面返回成功结果
            setResult(Activity.RESULT_OK);
            // 2. 关闭本页面
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored set is read with an empty default. The null check also covers a store that
        // returns null despite that default.
        Set<String> ignoredSet = CityCachePrefs.getPreferences("scan_result_prefs").getStringSet("ignored_apps", SetsKt.emptySet());
        if (ignoredSet == null) {
            ignoredSet = SetsKt.emptySet();
        }

        // Clearing first and then copying makes ignoredApps mirror the stored set exactly. The
        // copy also means later edits to ignoredApps leave the returned set untouched.
        this.ignoredApps.clear();
        this.ignoredApps.addAll(ignoredSet);

        // 处理系统栏边衬区
        ViewCompat.setOnApplyWindowInsetsListener(((ActivityScanResultBinding) this.getBinding()).root, new androidx.constraintlayout.core.state.SystemBarsPaddingListener(14, this));
        ((ActivityScanResultBinding) this.getBinding()).summaryText.setText("发现" + ((Number) this.highRiskCount.getValue()).intValue() + "项严重问题");
        ((ActivityScanResultBinding) this.getBinding()).titleBar.setOnTitleBarListener(new ToolbarListener(this, 1));

        // Each risk is kept unless the package at the same index is ignored. For example, risks
        // [A, B, C] with packages [p1, p2] and p2 ignored give [A, C]. C's missing package becomes
        // "" and is kept unless "" itself is ignored.
        Lazy softwareRisks = this.softwareRisks;
        if (!((List) softwareRisks.getValue()).isEmpty()) {
            // 过滤掉已忽略的应用
            List<String> destination = new ArrayList<>();
            // Advances for every risk, kept or dropped, so it stays aligned with packageNames.
            int index = 0;
            for (Object element : (List) softwareRisks.getValue()) {
                String risk = (String) element;
                String pkgName = (String) CollectionsKt.getOrNull((List) this.packageNames.getValue(), index);
                if (pkgName == null) {
                    pkgName = "";
                }
                if (!this.ignoredApps.contains(pkgName)) {
                    destination.add(risk);
                }
                index++;
            }

            // The section is hidden when every software risk belongs to an ignored app.
            if (destination.isEmpty()) {
                ((ActivityScanResultBinding) this.getBinding()).softwareRiskSection.setVisibility(View.GONE);
            } else {
                ((ActivityScanResultBinding) this.getBinding()).softwareRiskSection.setVisibility(View.VISIBLE);
                // At most two rows are built, and the count text uses the number shown. Five
                // remaining risks therefore read as 2.
                List shownRisks = CollectionsKt.take(destination, 2);
                ((ActivityScanResultBinding) this.getBinding()).softwareRiskCount.setText(shownRisks.size() + "项软件风险");

                for (Object shown : shownRisks) {
                    String risk = (String) shown;
                    // The row's package is found again through the risk's first position in the
                    // full list. Two identical risk strings therefore both resolve to the package
                    // at the first one's index.
                    int riskIndex = ((List) softwareRisks.getValue()).indexOf(risk);
                    LayoutInflater layoutInflater = this.getLayoutInflater();
                    // Inflated without a parent; the finished row is appended to softwareRiskList
                    // at the end of the loop body.
                    View itemView = layoutInflater.inflate(2131558560, null, false);

                    // Each required child is checked in turn, and the first missing one throws
                    // with its resource name, as in createBinding.
                    String missingId = "Missing required view with ID: ";

                    int id_action_left = 2131361918;
                    TextView viewById = (TextView) ViewBindings.findChildViewById(itemView, id_action_left);
                    if (viewById == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_action_left)));
                    }

                    int id_action_right = 2131361921;
                    TextView actionRight = (TextView) ViewBindings.findChildViewById(itemView, id_action_right);
                    if (actionRight == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_action_right)));
                    }

                    int id_icon_view = 2131362142;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(itemView, id_icon_view);
                    if (iconView == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_icon_view)));
                    }

                    int id_info_layout = 2131362191;
                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, id_info_layout);
                    if (infoLayout == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_info_layout)));
                    }

                    int id_title = 2131362489;
                    TextView titleTxt = (TextView) ViewBindings.findChildViewById(itemView, id_title);
                    if (titleTxt == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_title)));
                    }

                    int id_version = 2131362492;
                    TextView versionTxt = (TextView) ViewBindings.findChildViewById(itemView, id_version);
                    if (versionTxt == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_version)));
                    }

                    int id_time = 2131362513;
                    TextView timeTxt = (TextView) ViewBindings.findChildViewById(itemView, id_time);
                    if (timeTxt == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_time)));
                    }

                    int id_tvSuspicious = 2131362534;
                    TextView suspiciousTxt = (TextView) ViewBindings.findChildViewById(itemView, id_tvSuspicious);
                    if (suspiciousTxt == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_tvSuspicious)));
                    }

                    // The divider must exist even though it is not passed to SoftwareRiskItemBinding; it
                    // is looked up again after the loop.
                    int id_view_divider = 2131362640;
                    View divider = ViewBindings.findChildViewById(itemView, id_view_divider);
                    if (divider == null) {
                        throw new NullPointerException(missingId.concat(itemView.getResources().getResourceName(id_view_divider)));
                    }

                    // The binding receives the row root and six children; infoLayout and
                    // suspiciousTxt are only checked for presence.
                    SoftwareRiskItemBinding scanItemBinding = new SoftwareRiskItemBinding((LinearLayout) itemView, viewById, actionRight, iconView, titleTxt, versionTxt, timeTxt);

                    String pkgName2 = (String) CollectionsKt.getOrNull((List) this.packageNames.getValue(), riskIndex);
                    if (pkgName2 == null) {
                        pkgName2 = "";
                    }

                    // This first lookup only supplies the icon. A missing package leaves appIcon
                    // null, and that null is what both click handlers receive.
                    PackageInfo pkgInfo = null;
                    Drawable appIcon = null;
                    try {
                        pkgInfo = this.getPackageManager().getPackageInfo(pkgName2, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (pkgInfo != null) {
                        PackageItemInfo packageItemInfo = pkgInfo.applicationInfo;
                        if (packageItemInfo != null) {
                            appIcon = packageItemInfo.loadIcon(this.getPackageManager());
                        }
                    }

                    timeTxt = scanItemBinding.installTime;
                    versionTxt = scanItemBinding.version;
                    iconView = scanItemBinding.icon;
                    // The title is the risk text itself, not a label from the package manager.
                    scanItemBinding.title.setText(risk);

                    // The package is looked up again for version and install date. A missing
                    // package jumps to the catch branch, which shows a placeholder icon, v1.0.0
                    // and an unknown install time.
                    try {
                        PackageInfo installedInfo = getPackageManager().getPackageInfo(pkgName2, 0);
                        iconView.setImageDrawable(appIcon);
                        String versionName = installedInfo.versionName;
                        if (versionName == null) {
                            // A package present without a versionName shows v1.0, while a missing
                            // package shows v1.0.0.
                            versionName = "1.0";
                        }

                        versionTxt.setText("v".concat(versionName));
                        // firstInstallTime is epoch milliseconds, formatted to day precision in
                        // the default locale.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        timeTxt.setText("安装时间：" + dateFormat.format(new Date(installedInfo.firstInstallTime)));
                    } catch (PackageManager.NameNotFoundException e) {
                        iconView.setImageResource(2131689522);
                        versionTxt.setText("v1.0.0");
                        timeTxt.setText("安装时间：未知");
                    }

                    // Both handlers get the package name, which may be "", and the icon, which may
                    // be null. The left handler also gets the row binding, so it can act on this
                    // row.
                    ClickBinder.bind(scanItemBinding.actionRight, new ClickHandlerLambda(appIcon, this, pkgName2, 0));
                    ClickBinder.bind(scanItemBinding.actionLeft, new IgnoreAppClickListener(appIcon, this, pkgName2, scanItemBinding));

                    ((ActivityScanResultBinding) this.getBinding()).softwareRiskList.addView(scanItemBinding.root);
                }

                // 隐藏最后一项的分隔线
                if (((ActivityScanResultBinding) this.getBinding()).softwareRiskList.getChildCount() > 0) {
                    // Assuming the list started empty, the last child is the last row added in
                    // this pass. Only its divider is hidden, and earlier rows keep theirs.
                    View lastDivider = ((ActivityScanResultBinding) this.getBinding()).softwareRiskList.getChildAt(((ActivityScanResultBinding) this.getBinding()).softwareRiskList.getChildCount() - 1).findViewById(2131362640);
                    if (lastDivider != null) {
                        lastDivider.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Unlike the software section, every privacy entry gets a row, and the count text is the
        // full list size.
        Lazy privacyRisks = this.privacyRisks;
        if (!((List) privacyRisks.getValue()).isEmpty()) {
            ((ActivityScanResultBinding) this.getBinding()).privacyRiskSection.setVisibility(View.VISIBLE);
            ((ActivityScanResultBinding) this.getBinding()).privacyRiskCount.setText(((List) privacyRisks.getValue()).size() + "项隐私风险");
            ((ActivityScanResultBinding) this.getBinding()).privacyRiskHint.setVisibility(View.VISIBLE);

            for (String item : (List<String>) privacyRisks.getValue()) {
                // Inflating against the list with attachToRoot false gives the row the list's
                // layout params without attaching it, so addView must add it explicitly.
                View itemView = LayoutInflater.from(this).inflate(2131558564, ((ActivityScanResultBinding) this.getBinding()).privacyRiskList, false);
                ((TextView) itemView.findViewById(2131362535)).setText(item);
                ((ImageView) itemView.findViewById(2131362151)).setImageResource(2131689479);
                ((ActivityScanResultBinding) this.getBinding()).privacyRiskList.addView(itemView);
            }
        }

        // Mirrors the privacy section with the same row layout and icon; the section stays in its
        // layout-default visibility when the list is empty.
        Lazy networkRisks = this.networkRisks;
        if (!((List) networkRisks.getValue()).isEmpty()) {
            ((ActivityScanResultBinding) this.getBinding()).networkRiskSection.setVisibility(View.VISIBLE);
            ((ActivityScanResultBinding) this.getBinding()).networkRiskCount.setText(((List) networkRisks.getValue()).size() + "项网络风险");
            ((ActivityScanResultBinding) this.getBinding()).networkRiskHint.setVisibility(View.VISIBLE);

            for (String item : (List<String>) networkRisks.getValue()) {
                View itemView = LayoutInflater.from(this).inflate(2131558564, ((ActivityScanResultBinding) this.getBinding()).networkRiskList, false);
                ((TextView) itemView.findViewById(2131362535)).setText(item);
                ((ImageView) itemView.findViewById(2131362151)).setImageResource(2131689479);
                ((ActivityScanResultBinding) this.getBinding()).networkRiskList.addView(itemView);
            }
        }

        ((ActivityScanResultBinding) this.getBinding()).actionButton.setOnClickListener(new ActionClickListener(1, this));
    }
}
