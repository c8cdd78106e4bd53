/*
 * Stores the state of one sign-in flow in a ViewModel: basic answers keyed by question id, custom
 * answers grouped by questionnaire id, acknowledgements, the current question and questionnaire
 * lists, and the chosen session, visitor and sign-in parameters. putCustomAnswer keeps at most one
 * answer per question inside each questionnaire, and findCustomAnswer reads them back by
 * questionnaire and question id. Getters return the live collections rather than copies, so
 * callers that mutate them change the session itself. clear() returns every field to the value it
 * starts with.
 */
package app.signin;

import app.questionnaire.args.ItemSelection;

import androidx.lifecycle.ViewModel;

import com.galrelor.wolmobile2.models.AckNoticeResponseModel;
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel;
import com.galrelor.wolmobile2.models.ParametersForSignInProcess;
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel;
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswersModel;
import com.galrelor.wolmobile2.models.visitors.VisitorModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SignInSession extends ViewModel {
    private ItemSelection session;
    private List pendingSchedules;
    private VisitorModel visitor;
    private ParametersForSignInProcess signInParameters;
    /**
     * Keyed by question id; putBasicAnswer also stores that id inside the value, which is what
     * getBasicAnswer searches by.
     */
    private final Map<String, BasicQuestionResponseModel> basicAnswers = new LinkedHashMap<>();
    private final ArrayList<AckNoticeResponseModel> acknowledgements = new ArrayList<>();
    /**
     * One entry per questionnaire id, each wrapping that questionnaire's answer list; insertion
     * order is kept, so lookups that scan values see older questionnaires first.
     */
    private final Map<Integer, CustomQuestionnaireAnswersModel> customAnswers = new LinkedHashMap<>();
    private Map stagedAnswers = new LinkedHashMap<>();
    private Map questionnaireCache = new LinkedHashMap<>();
    private Map customQuestionCache = new LinkedHashMap<>();
    /**
     * -1 is both the initial value and the value clear() restores.
     */
    private int selectedIndex = -1;
    /**
     * Both lists start as Kotlin's shared empty list, which cannot be added to; the setters
     * replace them rather than filling them.
     */
    private List questionList = CollectionsKt.emptyList();
    private List questionnaireList = CollectionsKt.emptyList();

    public final void setSession(ItemSelection session) {
        this.session = session;
    }

    public final void setVisitor(VisitorModel visitor) {
        this.visitor = visitor;
    }

    public final void clear() {
        // The maps and the acknowledgement list are emptied in place, so references already handed
        // out by the getters become empty too; the two lists below are replaced instead, so
        // earlier references keep their old contents.
        questionnaireCache.clear();
        basicAnswers.clear();
        acknowledgements.clear();
        customAnswers.clear();
        stagedAnswers.clear();
        customQuestionCache.clear();
        session = null;
        selectedIndex = -1;
        questionList = CollectionsKt.emptyList();
        questionnaireList = CollectionsKt.emptyList();
        pendingSchedules = null;
        visitor = null;
        signInParameters = null;
    }

    public final String getBasicAnswer(String questionId) {
        Collection<BasicQuestionResponseModel> values = basicAnswers.values();
        Object obj = null;

        // Scans the values for a matching identifier instead of looking up the key; the first
        // match in insertion order wins, and both no match and a stored null answer return null.
        for (Object obj2 : values) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((BasicQuestionResponseModel) obj2).getIdentifier(), questionId)) {
                obj = obj2;
                break;
            }
        }

        BasicQuestionResponseModel response = (BasicQuestionResponseModel) obj;
        return response != null ? response.getAnswer() : null;
    }

    public final Map<String, BasicQuestionResponseModel> getBasicAnswers() {
        return this.basicAnswers;
    }

    public final List getQuestionList() {
        return this.questionList;
    }

    /**
     * Collects every stored questionnaire whose id equals questionnaireId, flattens their answer
     * lists (a null list counts as empty) and returns the first answer whose question_id parses to
     * questionId. Example: questionnaire 3 holding answers for question ids "5" and "7",
     * findCustomAnswer(3, 7) returns the second; findCustomAnswer(4, 7) returns null.
     */
    public final CustomQuestionAnswerModel findCustomAnswer(int questionnaireId, int questionId) {

        Collection<CustomQuestionnaireAnswersModel> values = customAnswers.values();

        ArrayList filteredResponses = new ArrayList();

        for (Object obj : (Iterable) values) {

            CustomQuestionnaireAnswersModel filterMatch = (CustomQuestionnaireAnswersModel) obj;

            Integer id = filterMatch.getId();
            if (id != null && id.intValue() == questionnaireId) {
                filteredResponses.add(obj);
            }
        }

        List flatRes = new ArrayList();
        for (Object item : filteredResponses) {
            CustomQuestionnaireAnswersModel response = (CustomQuestionnaireAnswersModel) item;
            List list = response.getAnswers();
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(flatRes, (Iterable) list);
        }

        // Returns at the first match; answers with a null question_id are skipped, and an
        // exhausted iterator returns null. A question_id that is not a decimal integer makes
        // parseInt throw NumberFormatException.
        Iterator answersIt = flatRes.iterator();

        while (true) {
            Object answer;
            if (answersIt.hasNext()) {
                answer = answersIt.next();
                String qId = ((CustomQuestionAnswerModel) answer).getQuestion_id();
                if (qId == null || Integer.parseInt(qId) != questionId) {
                    continue;
                }
            } else {
                answer = null;
            }
            return (CustomQuestionAnswerModel) answer;
        }

    }

    public final Map<Integer, CustomQuestionnaireAnswersModel> getCustomAnswers() {
        return this.customAnswers;
    }

    public final List getQuestionnaireList() {
        return this.questionnaireList;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final Map getCustomQuestionCache() {
        return this.customQuestionCache;
    }

    public final Map getStagedAnswers() {
        return this.stagedAnswers;
    }

    public final ParametersForSignInProcess getSignInParameters() {
        return this.signInParameters;
    }

    public final ArrayList<AckNoticeResponseModel> getAcknowledgements() {
        return this.acknowledgements;
    }

    public final List getPendingSchedules() {
        return this.pendingSchedules;
    }

    public final ItemSelection getSession() {
        return this.session;
    }

    public final Map getQuestionnaireCache() {
        return this.questionnaireCache;
    }

    public final VisitorModel getVisitor() {
        return this.visitor;
    }

    public final void addAcknowledgement(AckNoticeResponseModel element) {
        // The null check throws before the list is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        acknowledgements.add(element);
    }

    public final void putBasicAnswer(String id, String answer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        // Replaces any earlier answer for the same id; LinkedHashMap keeps that id at its original
        // position.
        basicAnswers.put(id, new BasicQuestionResponseModel(id, answer));
    }

    // Replaces the answer to the same question or appends it to the questionnaire's answers
    public final void putCustomAnswer(int questionnaireId, CustomQuestionAnswerModel answer) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answer, "answer");

        Map customAnsweredHM = customAnswers;
        CustomQuestionnaireAnswersModel response = (CustomQuestionnaireAnswersModel) customAnsweredHM.get(questionnaireId);

        // The first answer for a questionnaire creates a model with a mutable one-element list, so
        // later answers can be added to or set in that list.
        if (response == null) {

            customAnsweredHM.put(
                    questionnaireId,
                    new CustomQuestionnaireAnswersModel(
                            questionnaireId,
                            CollectionsKt.mutableListOf(
                                    new CustomQuestionAnswerModel[]{answer}
                            )
                    )
            );

        } else {
            List<CustomQuestionAnswerModel> cAnswers = response.getAnswers();

            // index counts the answers passed before a match and flag records whether one was
            // found, because after a full miss index equals the list size. Example: answers for
            // "4" and "9" plus a new answer for "9" gives index 1, so set(1) replaces it.
            int index = 0;
            boolean flag = false;
            if (cAnswers != null) {
                for (CustomQuestionAnswerModel cAnswer : cAnswers) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(cAnswer.getQuestion_id(), answer.getQuestion_id())) {
                        flag = true;
                        break;
                    }
                    index++;
                }
            }

            int index2 = flag ? index : -1;
            if (index2 == -1) {
                List<CustomQuestionAnswerModel> answers2 = response.getAnswers();
                if (answers2 != null) {
                    answers2.add(answer);
                }
            } else {
                List<CustomQuestionAnswerModel> answers3 = response.getAnswers();
                if (answers3 != null) {
                    answers3.set(index2, answer);
                }
            }

            // The new model wraps the same list object the old model held, now updated.
            customAnsweredHM
                    .put(
                            questionnaireId,
                            new CustomQuestionnaireAnswersModel(
                                    questionnaireId,
                                    response.getAnswers()
                            )
                    );
        }
    }

    public final void setQuestionList(List answers) {
        // Throws on null; the list is kept as given, not copied.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answers, "<set-?>");
        this.questionList = answers;
    }

    public final void setQuestionnaireList(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.questionnaireList = list;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public final void setSignInParameters(ParametersForSignInProcess parametersForSignInProcess) {
        this.signInParameters = parametersForSignInProcess;
    }

    public final void setPendingSchedules(List list) {
        this.pendingSchedules = list;
    }
}
