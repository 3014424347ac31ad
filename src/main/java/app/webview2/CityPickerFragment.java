/*
 * Fills a scrolling page with the cached city name and thirteen tappable entries. Each entry is
 * bound through ClickBinder to an HtmlPageLauncher that carries this fragment and its own index
 * from 0 to 12. createBinding builds the CityPickerBinding by inflating the layout and looking up
 * fourteen child views by id, and stops with an exception if any is absent. onViewCreated reads
 * the name stored under city_name in the city_cache preferences, which CityResultTask also writes.
 * onActivityResult swaps in a new name when request 1001 comes back with RESULT_OK, and
 * initImmersionBar makes the system bars transparent and lays the page out full screen.
 */
package app.webview2;

import app.base.ViewBindingPanelFragment;
import click.ClickBinder;
import prefs.CityCachePrefs;
import app.webview2.databinding.CityPickerBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 城市与入口页
 * <p>
 * 显示缓存的城市名称，并为各入口绑定点击事件。
 * 城市选择结果通过 Intent 传回并显示。
 * </p>
 */
public final class CityPickerFragment extends ViewBindingPanelFragment<CityPickerBinding> {

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 读取之前用户选择的城市名称，默认"北京市"
        TextView cityNameText = getBinding().cityNameText;
        requireContext();
        // The default covers the case where no city has been saved yet; CityResultTask writes the
        // chosen name to the same preferences file and key, so both sides must keep those strings
        // in step.
        String cityName = CityCachePrefs.getPrefs("city_cache").getString("city_name", "北京市");
        // The null check keeps 北京市 on screen even if the preferences return null instead of the
        // default.
        cityNameText.setText(cityName != null ? cityName : "北京市");

        // 为各入口绑定点击事件
        ClickBinder.bind(getBinding().firstIcon, new HtmlPageLauncher(this, 4));
        ClickBinder.bind(getBinding().secondIcon, new HtmlPageLauncher(this, 5));
        ClickBinder.bind(getBinding().secondPanel, new HtmlPageLauncher(this, 6));
        ClickBinder.bind(getBinding().thirdPanel, new HtmlPageLauncher(this, 7));
        ClickBinder.bind(getBinding().seventhRow, new HtmlPageLauncher(this, 8));
        ClickBinder.bind(getBinding().fourthRow, new HtmlPageLauncher(this, 9));
        ClickBinder.bind(getBinding().secondRow, new HtmlPageLauncher(this, 10));
        ClickBinder.bind(getBinding().firstRow, new HtmlPageLauncher(this, 11));
        ClickBinder.bind(getBinding().firstPanel, new HtmlPageLauncher(this, 12));
        // Indices 0 to 3 go to the four rows bound last; together with 4 to 12 above, each index
        // from 0 to 12 is used exactly once across the thirteen bindings.
        ClickBinder.bind(getBinding().fifthRow, new HtmlPageLauncher(this, 0));
        ClickBinder.bind(getBinding().eighthRow, new HtmlPageLauncher(this, 1));
        ClickBinder.bind(getBinding().thirdRow, new HtmlPageLauncher(this, 2));
        ClickBinder.bind(getBinding().sixthRow, new HtmlPageLauncher(this, 3));
    }

    /**
     * 手动绑定布局中的视图，缺少任一视图时抛出异常
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and without attaching, so the root gets no layout params from a
        // container; it is cast to ScrollView when the binding is built, so the layout root must
        // be a ScrollView or a ClassCastException follows.
        View root = getLayoutInflater().inflate(2131558552, null, false);
        // missingId is set to each id just before it is looked up, so a null at any step skips all
        // inner blocks with that id still held. For example, if firstIcon is found but firstRow is
        // not, the exception names the second id, not the first.
        int missingId = 2131361871;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, 2131361871);
        if (firstIcon != null) {
            missingId = 2131362002;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(root, 2131362002);
            if (firstRow != null) {
                missingId = 2131362158;
                FrameLayout firstPanel = (FrameLayout) ViewBindings.findChildViewById(root, 2131362158);
                if (firstPanel != null) {
                    missingId = 2131362159;
                    LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(root, 2131362159);
                    if (secondRow != null) {
                        missingId = 2131362160;
                        LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(root, 2131362160);
                        if (thirdRow != null) {
                            missingId = 2131362163;
                            LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(root, 2131362163);
                            if (fourthRow != null) {
                                missingId = 2131362278;
                                LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(root, 2131362278);
                                if (fifthRow != null) {
                                    missingId = 2131362318;
                                    LinearLayout sixthRow = (LinearLayout) ViewBindings.findChildViewById(root,
                                            2131362318);
                                    if (sixthRow != null) {
                                        missingId = 2131362373;
                                        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362373);
                                        if (secondIcon != null) {
                                            missingId = 2131362384;
                                            LinearLayout seventhRow = (LinearLayout) ViewBindings.findChildViewById(root,
                                                    2131362384);
                                            if (seventhRow != null) {
                                                missingId = 2131362462;
                                                FrameLayout secondPanel = (FrameLayout) ViewBindings.findChildViewById(root,
                                                        2131362462);
                                                if (secondPanel != null) {
                                                    missingId = 2131362464;
                                                    TextView cityNameText = (TextView) ViewBindings.findChildViewById(root,
                                                            2131362464);
                                                    if (cityNameText != null) {
                                                        missingId = 2131362473;
                                                        FrameLayout thirdPanel = (FrameLayout) ViewBindings.findChildViewById(root,
                                                                2131362473);
                                                        if (thirdPanel != null) {
                                                            missingId = 2131362664;
                                                            LinearLayout eighthRow = (LinearLayout) ViewBindings.findChildViewById(root,
                                                                    2131362664);
                                                            if (eighthRow != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views; the binding receives them in the
                                                                // order its constructor expects.
                                                                return new CityPickerBinding((ScrollView) root, firstIcon, firstRow,
                                                                        firstPanel, secondRow, thirdRow, fourthRow, fifthRow,
                                                                        sixthRow, secondIcon, seventhRow, secondPanel, cityNameText,
                                                                        thirdPanel, eighthRow);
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
        // getResourceName gives the package:type/entry form of the id for the message, and throws
        // Resources.NotFoundException itself if the id is not a known resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar(ImmersionBar immersionBar) {
        // With a null bar nothing is configured and the bars keep their previous look.
        if (immersionBar != null) {
            // False selects light status bar icons, which suits dark content showing under the
            // transparent bar.
            immersionBar.statusBarDarkFont(false);
            BarParams p = immersionBar.getBarParams();
            // Both colors are written straight into the bar parameters; 0 is a fully transparent
            // ARGB color.
            p.statusBarColor = 0;
            p.navigationBarColor = 0;
            immersionBar.transparentStatusBar();
            immersionBar.fullScreen(true);
            // init applies the settings made above, so it has to stay after them.
            immersionBar.init();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the base class handle its own results before the city check
        // runs.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理返回的城市选择结果
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Only request code 1001 with RESULT_OK gets here; a null Intent gives a null name,
            // and a null or empty name leaves the current text as it is.
            String cityName = data != null ? data.getStringExtra("city_name") : null;
            if (cityName != null && !cityName.isEmpty()) {
                getBinding().cityNameText.setText(cityName);
            }
        }
    }

}
