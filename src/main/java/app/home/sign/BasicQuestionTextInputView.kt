package app.home.sign

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.UriUtils
import app.binding.EmojiUtils
import com.galrelor.wolmobile2.databinding.ViewBasicQuestionTextInputBinding
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.CountryList

/**
 * Question input that shows a title, a text field and, for mobile questions only, a country code
 * spinner. The setter of textModel applies the input type and length limit for the question's
 * identifier, the text watcher keeps the length counter current while typing, and
 * getQuestionAnswerModel reads the field back into a response.
 */
class BasicQuestionTextInputView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ViewBasicQuestionTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts empty and is filled once, from the keys of countryCodeList.
     */
    private val countryCodeAdapter = CountryCodeAdapter(context, mutableListOf())

    /**
     * Restoring the spinner selection looks up countryCodeList, so that list must already be set
     * when this is assigned, or the selection is left unchanged.
     */
    var textModel: BasicQuestionModel? = null
        set(value) {
            field = value
            binding.textViewTitle.text = value?.page_title

            var answer = value?.answer
            // Mobile answers are stored as "<country code> <number>"; only the number goes into the field
            if (value?.identifier == "mobile_input" && answer != null && UriUtils.hasCountryCodePrefix(answer)) {
                // Keeps only the text after the first space, so a stored "+1 5551234" puts
                // "5551234" in the field.
                answer = answer.substringAfter(" ")
            }
            binding.editTextContent.setText(answer ?: "")

            // Measured on the stripped answer, so seven digits show as "7/12" for phone questions.
            val length = answer?.length ?: 0

            // Hidden by default; only the mobile branch below shows it again.
            binding.countryCodeSpinner.isVisible = false

            if (answer?.isNotBlank() == true) {
                // Reads the unstripped answer, so this is the part before the first space. Without
                // a space, substringBefore returns the whole string.
                val countryCode = value?.answer?.substringBefore(" ")
                // Matches on the code of each value, in map order. The result is -1 when the list
                // or map is null or nothing matches, and then no selection is made.
                val index = countryCodeList?.country_codes?.values?.indexOfFirst { it.code == countryCode } ?: -1
                if (index != -1) {
                    binding.countryCodeSpinner.setSelection(index)
                }
            }

            when (value!!.identifier) {
                "mobile_input" -> {
                    binding.countryCodeSpinner.isVisible = true
                    binding.editTextContent.inputType = InputType.TYPE_CLASS_PHONE
                    binding.textViewMaxLength.text = String.format("$length/12")
                    // Caps typing at 12 characters, matching the "/12" counter; the other branches
                    // use 100.
                    binding.editTextContent.filters =
                            arrayOf(InputFilter.LengthFilter(12))
                }
                "phone_input" -> {
                    binding.countryCodeSpinner.isVisible = false
                    binding.editTextContent.inputType = InputType.TYPE_CLASS_PHONE
                    binding.textViewMaxLength.text = String.format("$length/12")
                    binding.editTextContent.filters =
                            arrayOf(InputFilter.LengthFilter(12))
                }
                "email_input" -> {
                    binding.editTextContent.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    binding.textViewMaxLength.text = String.format("$length/100")
                    binding.editTextContent.filters =
                            arrayOf(InputFilter.LengthFilter(100))
                }
                else -> {
                    binding.editTextContent.inputType = InputType.TYPE_CLASS_TEXT
                    binding.textViewMaxLength.text = String.format("$length/100")
                    binding.editTextContent.filters =
                            arrayOf(InputFilter.LengthFilter(100))
                }
            }
        }

    /**
     * Entries are added only while the adapter is empty, so a list assigned later never replaces
     * the first non-empty one. The spinner shows the map keys, and getQuestionAnswerModel maps the
     * selected key back to its code.
     */
    var countryCodeList: CountryList? = null
        set(value) {
            field = value
            if (countryCodeAdapter.count == 0 && value?.country_codes?.keys.orEmpty().isNotEmpty()) {
                countryCodeAdapter.addAll(value?.country_codes?.keys.orEmpty())
                countryCodeAdapter.notifyDataSetChanged()
            }
        }

    init {
        binding.editTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every keystroke. It re-applies the input type for the current identifier and
            // rewrites the counter from the current length, so typing a fifth digit shows "5/12".
            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                when (textModel?.identifier) {
                    "mobile_input", "phone_input" -> {
                        binding.editTextContent.inputType = InputType.TYPE_CLASS_PHONE
                        // The error is cleared only when the text has at most 12 characters and
                        // matches Patterns.PHONE; otherwise any existing error is left in place.
                        if (input?.length == null || input.length > 12 || !Patterns.PHONE.matcher(
                                input.toString()
                            ).matches()
                        ) {
                        } else {
                            binding.editTextContent.error = null
                        }
                        binding.textViewMaxLength.text =
                                String.format("%s/%s", input?.length ?: 0, 12)
                    }
                    "email_input" -> {
                        binding.editTextContent.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        binding.textViewMaxLength.text =
                                String.format("%s/%s", input?.length ?: 0, 100)
                    }
                    else -> {
                        binding.editTextContent.inputType = InputType.TYPE_CLASS_TEXT
                        // Other questions clear any error on every change.
                        binding.editTextContent.error = null
                        binding.textViewMaxLength.text =
                                String.format("%s/%s", input?.length ?: 0, 100)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.countryCodeSpinner.adapter = countryCodeAdapter
    }

    fun getQuestionAnswerModel(): BasicQuestionResponseModel {
        val identifier = textModel?.identifier
        val answer =
            if (identifier == "mobile_input" || identifier == "phone_input") {
                // A null Editable becomes an empty string here instead of "null".
                val number = binding.editTextContent.text?.toString().orEmpty()

                if (number.isNotEmpty()) {
                    (if (binding.countryCodeSpinner.isVisible) {
                        // Looks up the selected key in the map and prefixes its code with a space,
                        // for example "+1 5551234", the same form the textModel setter splits
                        // apart.
                        val countryCode = countryCodeList?.country_codes?.get(
                            binding.countryCodeSpinner.selectedItem.toString()
                        )
                        "${countryCode?.code.orEmpty()} $number"
                    } else {
                        number
                    }).toString()
                } else {
                    // An empty number is returned with no country code, so a blank mobile answer
                    // stays blank.
                    number
                }
            } else {
                binding.editTextContent.text.toString()
            }
        // Emoji are removed from every answer before it is paired with the question identifier.
        return BasicQuestionResponseModel(identifier, EmojiUtils.removeEmoji(answer))
    }

    companion object

    /**
     * Adapter that shows only the part between parentheses of each country code entry
     */
    class CountryCodeAdapter(context: Context, items: List<String>) :
        ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, items) {
        /**
         * Only the collapsed spinner view is shortened, to the text between the last "(" and the
         * next ")". An entry "Country (+1)" shows "+1", while the dropdown rows still show the
         * full entry.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            view.text = getItem(position)?.substringAfterLast("(")?.substringBefore(")")?.trim()
            return view
        }
    }
}
