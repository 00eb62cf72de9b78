/*
 * Turns the inherited edit field into a masked date entry: as the user types, digits are placed
 * into the date's parts, separators are inserted or moved to fixed positions, and the result is
 * parsed and validated. The three TextWatcher callbacks share state held by the DateField
 * controller. beforeTextChanged snapshots the text and cursor into initialText, and onTextChanged
 * replays the inserted characters over that snapshot into currentText. afterTextChanged writes
 * currentText back to the field when it differs, then reports an error or success through the
 * controller's owner, which updates this layout's error text and the optional listener.
 */
package com.obnomex.tornado.tv.molecule

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import app.datefield.DateField
import app.datefield.DateInputListener
import app.datefield.DateInvalid
import app.datefield.DateMask
import app.datefield.DateText
import app.datefield.DateValidator
import app.datefield.InputOwner
import java.util.Date

/** On screen Date Input. */
class DateInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 2130969271) : FormEditText(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Optional; while null, errors and valid dates still update the error text, but nobody else is
     * told.
     */
    private var listener: DateInputListener? = null

    /**
     * Errors are shown on this layout and forwarded to the listener. A valid date clears the
     * error text and notifies the listener.
     */
    private val controller = DateField(context, object : InputOwner {
        // Called by afterTextChanged both when the text cannot be parsed and when the validator
        // rejects the parsed date.
        override fun onError(errorMessage: String) {
            this@DateInputLayout.errorMessage = errorMessage
            listener?.onDateError(errorMessage)
        }

        override fun onValid(pattern: String) {
            // An empty message hides the error view in FormEditText; the pattern argument is not
            // used here.
            this@DateInputLayout.errorMessage = ""
            listener?.onDateValid()
        }
    })

    /**
     * Currently set [Date].
     */
    var date: Date?
        get() = controller.parseDate(dateText)
        set(value) {
            // A null date clears the field. FormEditText.setText writes only changed text, and
            // that write fires this watcher, so setting a date runs the mask and the validation
            // just like typing. The getter reads the value back by parsing the current text.
            setText(value?.let { controller.dateFormat.format(it) } ?: "")
        }

    init {
        // The superclass init has already created contentEditText, so the watcher can be attached
        // here; every edit, typed or set in code, passes through the three callbacks below.
        contentEditText.addTextChangedListener(this)
    }

    fun setListener(listener: DateInputListener) {
        this.listener = listener
    }

    /**
     * Change the current [DateValidator].
     */
    fun setValidator(validator: DateValidator) {
        // Used only once the text parses; with a null validator any parsed date is treated as
        // valid.
        controller.validator = validator
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Runs before each change, so onTextChanged always starts from the text and cursor as they
        // were before this edit.
        val initialText = controller.initialText
        initialText.text = s.toString()
        initialText.cursor = start
    }

    override fun afterTextChanged(s: Editable?) {
        val currentText = controller.currentText
        val editText = contentEditText
        // Writing the masked text back fires the watcher again. That nested onTextChanged finds
        // the text equal to currentText and leaves it alone, so the rewrite happens only once.
        if (editText.text.toString() != currentText.text) {
            editText.setText(currentText.text)
            editText.setSelection(currentText.cursor)
        }
        val value = dateText
        val pattern = controller.pattern
        val owner = controller.owner
        val date = controller.parseDate(value)
        // A null parse means the text does not fit the pattern; the message is formatted with the
        // pattern so the user sees the expected form.
        if (date == null) {
            // The text does not match the date pattern
            val message = controller.context.getString(2132017420, pattern)
            owner.onError(message)
        } else {
            // The validator is consulted only for a parsed date; any result other than
            // DateInvalid, including null, counts as valid.
            val state = controller.validator?.validate(date)
            if (state is DateInvalid) {
                owner.onError(state.error)
            } else {
                owner.onValid(pattern)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Deletion: the text is kept as typed
        if (before > 0 && count == 0) {
            controller.currentText.text = s.toString()
            controller.currentText.cursor = start
            return
        }
        // The equality check skips the text this class wrote itself in afterTextChanged. Only the
        // inserted slice from start to start + count is replayed, one character at a time, over
        // the pre-edit snapshot.
        if (s != null && s.toString() != controller.currentText.text) {
            val newText = s.subSequence(start, start + count).toString()
            val mask = controller.mask
            val doubleSeparator = mask.doubleSeparator
            val separator = mask.separator
            // Each loop turn builds next as a new DateText from state, so the snapshot in
            // initialText is never written.
            var state = controller.initialText
            // Applies each typed character to the masked text
            for (typed in newText) {
                val firstPartLength = mask.firstPartLength
                val secondSeparatorIndex = mask.secondSeparatorIndex
                val firstSeparatorIndex = mask.firstSeparatorIndex
                val pattern = mask.pattern
                val thirdPartLength = mask.thirdPartLength
                val secondPartLength = mask.secondPartLength
                val next = DateText(state.text, state.cursor)
                // Separator positions in the current text are -1 when missing. secondLength and
                // thirdLength are the digit counts of the middle and last parts, and they only
                // mean something once both separators exist.
                val firstIndex = state.text.indexOf(separator)
                val afterFirstIndex = firstIndex + 1
                val secondIndex = state.text.indexOf(separator, afterFirstIndex)
                val secondLength = secondIndex - firstIndex - 1
                val thirdLength = state.text.length - secondIndex - 1
                // A non-digit is never inserted itself; at most it pads the part being typed. For
                // example, with firstPartLength and firstSeparatorIndex both 2, typing 5 and then
                // a separator pads the text to 05 with cursor 2. The separator step below then
                // appends a separator at index 2 and moves the cursor to 3.
                if (!typed.isDigit()) {
                    // A non digit ends the current part early: pad it with a leading zero
                    if (firstIndex == -1 && state.cursor > 0 && state.cursor <= firstSeparatorIndex - 1) {
                        next.cursor = state.cursor + 1
                        next.text = DateMask.insertChar('0', 0, state.text)
                    } else if (firstIndex != -1 && secondIndex == -1) {
                        // Pads the middle part by inserting the 0 just after the first separator,
                        // but only while the cursor sits inside that part.
                        if (state.cursor > afterFirstIndex && state.cursor <= secondSeparatorIndex - 1) {
                            next.cursor = state.cursor + 1
                            next.text = DateMask.insertChar('0', afterFirstIndex, state.text)
                        }
                    }
                } else {
                    val cursor = state.cursor
                    // Cursor in the first part or on the first separator. A part that is not yet
                    // full takes an insert, and a full part is overwritten. At the separator
                    // itself, the digit goes into the next part and the cursor steps by 2 to skip
                    // the separator.
                    if (cursor <= firstIndex) {
                        if (firstIndex != firstPartLength) {
                            next.cursor = cursor + 1
                            next.text = DateMask.insertChar(typed, state.cursor, state.text)
                        } else if (cursor != firstIndex) {
                            next.cursor = cursor + 1
                            next.text = DateMask.replaceChar(typed, state.cursor, state.text)
                        } else if (secondLength == secondPartLength) {
                            next.cursor = cursor + 2
                            next.text = DateMask.replaceChar(typed, state.cursor + 1, state.text)
                        } else {
                            next.cursor = cursor + 2
                            next.text = DateMask.insertChar(typed, state.cursor + 1, state.text)
                        }
                    } else if (cursor > firstIndex && cursor <= secondIndex) {
                        if (secondLength != secondPartLength) {
                            next.cursor = cursor + 1
                            next.text = DateMask.insertChar(typed, state.cursor, state.text)
                        } else if (cursor != secondIndex) {
                            next.cursor = cursor + 1
                            next.text = DateMask.replaceChar(typed, state.cursor, state.text)
                        } else if (thirdLength == thirdPartLength) {
                            next.cursor = cursor + 2
                            next.text = DateMask.replaceChar(typed, state.cursor + 1, state.text)
                        } else {
                            next.cursor = cursor + 2
                            next.text = DateMask.insertChar(typed, state.cursor + 1, state.text)
                        }
                    } else if (cursor > secondIndex && secondIndex > 0) {
                        if (thirdLength != thirdPartLength) {
                            next.cursor = cursor + 1
                            next.text = DateMask.insertChar(typed, state.cursor, state.text)
                        } else if (cursor <= secondIndex + thirdPartLength) {
                            next.cursor = cursor + 1
                            next.text = DateMask.replaceChar(typed, state.cursor, state.text)
                        }
                    } else if (state.text.length == pattern.length - 2) {
                        if (state.cursor < pattern.length - 2) {
                            next.cursor = state.cursor + 1
                            next.text = DateMask.replaceChar(typed, state.cursor, state.text)
                        }
                    } else {
                        next.cursor = state.cursor + 1
                        next.text = DateMask.insertChar(typed, state.cursor, state.text)
                    }
                }

                // Collapses doubled separators
                val doubleSeparatorIndex = next.text.indexOf(doubleSeparator)
                // Two adjacent separators shrink to one, and the cursor steps back if it was
                // beyond them.
                if (doubleSeparatorIndex != -1) {
                    if (next.cursor > doubleSeparatorIndex) {
                        next.cursor--
                    }
                    next.text = next.text.replace(doubleSeparator, separator.toString())
                }
                // A leading separator is dropped, so the first part never starts empty.
                if (next.text.startsWith(separator)) {
                    next.cursor--
                    next.text = next.text.substring(1, next.text.length)
                }

                // Puts the first separator at its place
                val firstSeparator = next.text.indexOf(separator)
                // Once the first part reaches firstPartLength without a separator, one is inserted
                // at firstSeparatorIndex. A separator found further right is moved back to that
                // index, and the cursor shifts when it lay between the two positions.
                next.text = if (firstSeparator < 0 && next.text.length >= firstPartLength) {
                    if (next.cursor >= firstSeparatorIndex) {
                        next.cursor++
                    }
                    DateMask.insertChar(separator, firstSeparatorIndex, next.text)
                } else if (firstSeparator > firstSeparatorIndex) {
                    if (firstSeparatorIndex + 1 <= next.cursor && next.cursor < firstSeparator) {
                        next.cursor++
                    }
                    DateMask.moveChar(firstSeparator, firstSeparatorIndex, next.text)
                } else {
                    next.text
                }

                // Puts the second separator at its place
                val movedFirstSeparator = next.text.indexOf(separator)
                val secondSeparator = next.text.indexOf(separator, movedFirstSeparator + 1)
                // The second separator is expected secondPartLength characters after wherever the
                // first one ended up.
                val secondSeparatorPosition = secondPartLength + movedFirstSeparator + 1
                next.text = if (movedFirstSeparator > 0 && secondSeparator < 0 && next.text.length >= secondSeparatorPosition) {
                    if (next.cursor >= secondSeparatorIndex) {
                        next.cursor++
                    }
                    DateMask.insertChar(separator, secondSeparatorPosition, next.text)
                } else if (movedFirstSeparator > 0 && secondSeparator > secondSeparatorIndex) {
                    if (secondSeparatorIndex + 1 <= next.cursor && next.cursor < secondSeparator) {
                        next.cursor++
                    }
                    DateMask.moveChar(secondSeparator, secondSeparatorIndex, next.text)
                } else {
                    next.text
                }

                // Text beyond the pattern length is cut off, and a cursor that went negative or
                // past the end is placed at the end.
                if (next.text.length > pattern.length) {
                    next.text = next.text.substring(0, pattern.length)
                }
                if (next.cursor == -1 || next.cursor > next.text.length) {
                    next.cursor = next.text.length
                }
                state = next
            }
            // Only the final state is stored; afterTextChanged then decides whether the field must
            // be rewritten.
            controller.currentText = state
        }
    }

    /**
     * Never null: a missing Editable reads as empty text.
     */
    private val dateText: String
        get() = contentEditText.text?.toString().orEmpty()

}
