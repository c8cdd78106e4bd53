package app.questionnaire.args

import com.galrelor.wolmobile2.models.customquestions.CustomQuestion
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel

/**
 * The fragment that pages through a questionnaire (SignInOutQuestionsFragment), as its question
 * pages (BasicQuestionFragment, CustomQuestionnaireFragment) reach it through parentFragment.
 */
interface ParentQuestionnaireHost {
    /** A custom question's answer changed, so the pages of its options' child questions change. */
    fun onAnswerChanged(parentQuestion: CustomQuestion, answer: CustomQuestionAnswerModel)

    /** The current page index and the last page index. */
    fun currentPage(): Pair<Int, Int>

    fun onPreviousPage()

    fun onNextPage()

    /** The type of the page on screen, or null for an acknowledgement page. */
    fun getCurrentPageType(): String?

    fun onCancelRequested()

    fun onSkipRequested(isSkipped: Boolean)

    /** A page tells the host that its content has loaded; the host has nothing to do then. */
    fun setContentLoaded(loaded: Boolean) {}
}
