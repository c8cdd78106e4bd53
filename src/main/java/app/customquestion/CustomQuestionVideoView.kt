/*
 * Shows a custom question with an embedded web video above a single-choice option list. Views are
 * looked up by id in view_cq_video instead of through a binding. Assigning cqVideoModel fills the
 * title and options, clears the selection and loads the video URL into a WebView with JavaScript
 * enabled. Reading customQuestionAnswerModel joins the model's id and type with the selected
 * option. Writing it copies the answer into the model, which re-runs the cqVideoModel setter, so
 * the selection is applied only after that.
 */
package app.customquestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.addInsetDivider
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionVideoModel

class CustomQuestionVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate returns this view itself, so the findViewById calls below
     * search its new children.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.view_cq_video, this, true)

    private val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    private val webView: WebView = rootView.findViewById(R.id.webView)
    private val container: View = rootView.findViewById(R.id.container)
    private val textViewTitle: TextView = rootView.findViewById(R.id.textViewTitle)
    private val textViewSelection: TextView = rootView.findViewById(R.id.textViewSelectionAnOption)

    private val answerAdapter = CustomQuestionAnswerAdapter(true)

    init {
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = answerAdapter
        }

        // JavaScript is switched on for whatever page the video URL loads.
        webView.settings.javaScriptEnabled = true
        recyclerView.addInsetDivider()
    }

    var cqVideoModel: CustomQuestionVideoModel? = null
        set(value) {
            field = value

            textViewTitle.text = value?.question

            answerAdapter.selectedOption = null
            answerAdapter.items = value?.options?.toMutableList()
            answerAdapter.notifyDataSetChanged()

            if (value?.options?.isNotEmpty() == true) {
                textViewSelection.visibility = View.VISIBLE
            } else {
                textViewSelection.visibility = View.GONE
            }

            // An empty URL is loaded first; the video itself is loaded only when the model has a
            // non-empty URL.
            webView.loadUrl("")
            val videoUrl = value?.video?.url
            if (!videoUrl.isNullOrEmpty()) {
                webView.loadUrl(videoUrl)
            }

        }

    var customQuestionAnswerModel: CustomQuestionAnswerModel
        get() = CustomQuestionAnswerModel(
            question_id = cqVideoModel?.id,
            type = cqVideoModel?.type,
            options = if (answerAdapter.selectedOption != null) listOf(answerAdapter.selectedOption!!) else emptyList()
        )
        set(value) {
            // Assigning the copy runs the setter above, which clears the selection, reloads the
            // items and loads the video URL.
            cqVideoModel = cqVideoModel?.copy(answer = value.answer)
            // When present, the video URL is passed to loadUrl again.
            cqVideoModel?.video?.url?.also(webView::loadUrl)

            // Set last because the reassignment above resets selectedOption to null; it becomes
            // the answer's first option, or null when there are none.
            answerAdapter.selectedOption = value.options.firstOrNull()
        }
}
