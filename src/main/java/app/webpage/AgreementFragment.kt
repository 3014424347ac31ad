/*
 * Fragment that inflates fragment_agreement and, once its view exists, binds three rows to page
 * types 0, 1 and 2.
 */
package app.webpage

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import click.ClickBinder
import com.lorroza.htgl.R

/** Agreement tab: its rows open the user agreement, the privacy policy and the feedback page. */
class AgreementFragment : Fragment(R.layout.fragment_agreement) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rows are bound in onViewCreated because findViewById needs the inflated view.
        super.onViewCreated(view, savedInstanceState)
        bindRow(view, R.id.agreement_user_row, 0)
        bindRow(view, R.id.agreement_privacy_row, 1)
        bindRow(view, R.id.agreement_feedback_row, 2)
    }

    private fun bindRow(view: View, rowId: Int, pageType: Int) {
        // Each row gets its own opener, so its page type is fixed; ClickBinder drops a second tap
        // within 500 ms.
        val opener = WebPageOpener(this, pageType)
        ClickBinder.bind(view.findViewById<LinearLayout>(rowId)) { opener(it) }
    }
}
