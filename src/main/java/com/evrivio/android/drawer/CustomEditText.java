/*
 * Wraps an EditText in a ConstraintLayout with a floating hint label, an underline, an error line
 * and a right-hand icon. XML attributes, read in initAttr, choose the input type, hint text, input
 * filters and the view that the keyboard's Next action focuses. Gaining focus lifts the hint with
 * a constraint transition, and losing focus drops it back only while the field is empty. The right
 * icon clears the text, or toggles masking for passwords. setError animates the error underline.
 */
package com.evrivio.android.drawer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.evrivio.android.R;
import com.evrivio.android.databinding.CustomEditTextBinding;
import com.evrivio.android.inputFilter.NoSpace;
import com.evrivio.android.inputFilter.NoStartSpace;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import java.util.ArrayList;
import java.util.List;

public class CustomEditText extends ConstraintLayout {

    CustomEditTextBinding customEditTextBinding;

    /**
     * True while the password is masked; the right icon flips it.
     */
    private boolean hidePassword = true;

    @StringRes
    private int mHintId = 0;
    /**
     * Resource id of the field to focus on Next, or -1 when the attribute is absent, in which case
     * no IME action is set.
     */
    private int nextElementId;

    private String hintText;
    private int innerPaddingTop;
    private Types typeEdit;
    /**
     * Starts empty and grows by one filter per helper call.
     */
    private InputFilter[] startFilter = new InputFilter[0];

    /**
     * Code-only constructor: it inflates the layout and wires the clear button but reads no
     * attributes. typeEdit stays null, and no filters, focus handling or hint text are set.
     */
    public CustomEditText(Context context) {
        super(context);
        init(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Returns a new array one longer with the filter appended and leaves the input untouched, so
     * callers reassign the result; for maxLength 20, [NoStartSpace] becomes [NoStartSpace,
     * LengthFilter(20)].
     */
    private InputFilter[] addMaxLength(InputFilter[] inputFilter, int maxLength) {
        InputFilter[] input = new InputFilter[inputFilter.length + 1];
        System.arraycopy(inputFilter, 0, input, 0, inputFilter.length);
        input[inputFilter.length] = new InputFilter.LengthFilter(maxLength);

        return input;
    }

    /**
     * Same append pattern, adding a NoSpace filter.
     */
    private InputFilter[] addNoSpace(InputFilter[] inputFilter) {
        InputFilter[] input = new InputFilter[inputFilter.length + 1];
        System.arraycopy(inputFilter, 0, input, 0, inputFilter.length);
        input[inputFilter.length] = new NoSpace();

        return input;
    }

    private InputFilter[] addNoStartSpace(InputFilter[] inputFilter) {
        InputFilter[] input = new InputFilter[inputFilter.length + 1];
        System.arraycopy(inputFilter, 0, input, 0, inputFilter.length);
        input[inputFilter.length] = new NoStartSpace();

        return input;
    }

    /**
     * Centres the hint label vertically on the edit text by tying its top and bottom to the text's
     * top and bottom. The enabled underline's end is anchored to the parent's start, which
     * animateHintUp reverses.
     */
    private void animateHintDown(boolean animate) {
        ConstraintLayout mainLayout = findViewById(R.id.custom_edit_text);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mainLayout);

        constraintSet.clear(R.id.top_sign, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.top_sign, ConstraintSet.TOP);

        constraintSet.connect(R.id.underline_enabled,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START);

        constraintSet.connect(R.id.top_sign,
                ConstraintSet.BOTTOM,
                R.id.edit_text,
                ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.top_sign,
                ConstraintSet.TOP,
                R.id.edit_text,
                ConstraintSet.TOP);

        if (animate) {
            TransitionSet transition = new AutoTransition();
            transition.setDuration(200);
            TransitionManager.beginDelayedTransition(mainLayout, transition);
        }
        constraintSet.applyTo(mainLayout);
    }

    /**
     * Clears the label's vertical anchors without adding new ones, so it leaves the text's centre
     * line; the enabled underline's end is stretched back to the parent's end.
     */
    private void animateHintUp(boolean animate) {
        ConstraintLayout mainLayout = findViewById(R.id.custom_edit_text);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mainLayout);
        constraintSet.clear(R.id.top_sign, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.top_sign, ConstraintSet.TOP);
        constraintSet.connect(R.id.underline_enabled,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END);

        // animate false applies the change at once, as setText uses it.
        if (animate) {
            TransitionSet transition = new AutoTransition();
            transition.setDuration(200);
            TransitionManager.beginDelayedTransition(mainLayout, transition);
        }
        constraintSet.applyTo(mainLayout);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.custom_edit_text, this);

        customEditTextBinding = CustomEditTextBinding.bind(view);

        customEditTextBinding.rightIcon.setOnClickListener(v -> {
            customEditTextBinding.editText.setText(null);
            customEditTextBinding.editText.requestFocus();
        });
    }

    private void init(Context context, AttributeSet attrs) {

        View view = View.inflate(context, R.layout.custom_edit_text, this);
        customEditTextBinding = CustomEditTextBinding.bind(view);

        // initAttr must run first, because it sets hintText and typeEdit, which the rest of this
        // method uses.
        initAttr(context, attrs);
        customEditTextBinding.topSign.setText(hintText);

        // typeEdit picks the keyboard class; password also starts masked, which matches
        // hidePassword starting true.
        if (typeEdit == Types.password) {
            customEditTextBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            customEditTextBinding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (typeEdit == Types.email) {
            customEditTextBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (typeEdit == Types.number) {
            customEditTextBinding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (typeEdit == Types.phone) {
            customEditTextBinding.editText.setInputType(InputType.TYPE_CLASS_PHONE);

            List<String> list = new ArrayList<>();
            list.add("8 ([000]) [000]-[00]-[00]");
            // Primary mask with a leading +7 plus one alternate starting with 8; the PREFIX
            // affinity strategy lets the library choose between them by how well the typed start
            // fits.
            MaskedTextChangedListener.Companion.installOn(
                    customEditTextBinding.editText,
                    "+7 ([000]) [000]-[00]-[00]",
                    list,
                    AffinityCalculationStrategy.PREFIX,
                    null);
        } else {
            customEditTextBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        if (typeEdit == Types.password) {
            customEditTextBinding.rightIcon.setImageResource(R.drawable.ic_visibility_off);
            customEditTextBinding.rightIcon.setOnClickListener(v -> {
                // Selection is saved and put back so the cursor stays in place across the
                // transformation switch.
                int start = customEditTextBinding.editText.getSelectionStart();
                int end = customEditTextBinding.editText.getSelectionEnd();
                if (hidePassword) {
                    hidePassword = false;
                    customEditTextBinding.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    customEditTextBinding.rightIcon.setImageResource(R.drawable.ic_visibility_on);
                } else {
                    hidePassword = true;
                    customEditTextBinding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    customEditTextBinding.rightIcon.setImageResource(R.drawable.ic_visibility_off);
                }
                customEditTextBinding.editText.setSelection(start, end);
                customEditTextBinding.editText.requestFocus();
            });

        } else {

            customEditTextBinding.rightIcon.setImageResource(R.drawable.ic_delete);
            customEditTextBinding.rightIcon.setOnClickListener(v -> {
                customEditTextBinding.editText.setText(null);
                customEditTextBinding.editText.requestFocus();
            });
        }

        // Non-password fields keep the clear icon hidden until focused, while the password toggle
        // stays visible.
        if (typeEdit != Types.password) {
            customEditTextBinding.rightIcon.setVisibility(View.INVISIBLE);
        }

        customEditTextBinding.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (typeEdit != Types.password) {
                    customEditTextBinding.rightIcon.setVisibility(View.VISIBLE);
                }
                animateHintUp(true);
            } else {
                if (typeEdit != Types.password) {
                    customEditTextBinding.rightIcon.setVisibility(View.INVISIBLE);
                }

                // Lowered only when empty, so typed text never sits under the label.
                if (customEditTextBinding.editText.getText().toString().isEmpty()) {
                    animateHintDown(true);
                }
            }
        });

        // The target is looked up from the root view at key press and cast to CustomEditText, so
        // nextElement must name a CustomEditText in the same view hierarchy.
        if (nextElementId != -1) {
            customEditTextBinding.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            customEditTextBinding.editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    CustomEditText nextElement = getRootView().findViewById(nextElementId);
                    nextElement.customEditTextBinding.editText.requestFocus();

                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    // attribute indices within R.styleable.CustomEditText
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0);

        // The integer is an index into Types, so valid values run 0 to 4; with no typeEdit
        // attribute, the default 0 selects password.
        typeEdit = Types.values()[attributes.getInt(R.styleable.CustomEditText_typeEdit, 0)];
        innerPaddingTop = attributes.getInt(R.styleable.CustomEditText_innerPaddingTop, 16);

        // A string-resource hint wins; otherwise the attribute's literal text is used, which is
        // null when the attribute is absent.
        mHintId = attributes.getResourceId(R.styleable.CustomEditText_hint, 0);

        if (mHintId != 0) {
            hintText = getContext().getResources().getString(mHintId);
        } else {
            hintText = attributes.getString(R.styleable.CustomEditText_hint);
        }

        startFilter = addNoStartSpace(startFilter); //в любом случае не дает ставить пробел первым символом
        if (attributes.getBoolean(R.styleable.CustomEditText_noSpace, false)) {
            startFilter = addNoSpace(startFilter);
        }

        // Only a positive maxLength adds a length filter; the -1 default and 0 add none.
        int maxLength = attributes.getInt(R.styleable.CustomEditText_maxLength, -1);
        if (maxLength > 0)
            startFilter = addMaxLength(startFilter, maxLength);

        customEditTextBinding.editText.setFilters(startFilter);

        nextElementId = attributes.getResourceId(R.styleable.CustomEditText_nextElement, -1);

        // The TypedArray must be recycled after its last read, so every lookup comes first.
        attributes.recycle();
    }

    public void addOnCnangeTextListener(TextWatcher watcher) {
        customEditTextBinding.editText.addTextChangedListener(watcher);
    }

    /**
     * Showing an error animates scaleX from 0 to 1. Clearing animates from 0 to 0, so the
     * underline vanishes at once and the error text hides.
     */
    private void setUnderlineError(boolean error) {
        float scale = error ? 1 : 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(customEditTextBinding.underlineError, "scaleX", 0, scale);

        animator.setDuration(200);
        animator.start();

        customEditTextBinding.error.setVisibility(error ? VISIBLE : INVISIBLE);
    }

    /**
     * A null message clears the error state; any other string, an empty one included, shows it.
     */
    public void setError(String error) {
        customEditTextBinding.error.setText(error);
        setUnderlineError(error != null);
    }

    /**
     * Takes a string resource id and always shows the error.
     */
    public void setError(int error) {
        customEditTextBinding.error.setText(error);
        setUnderlineError(true);
    }

    public Editable getText() {
        return customEditTextBinding.editText.getText();
    }

    /**
     * Replaces every filter, so NoSpace and the XML maxLength are dropped; only the leading-space
     * rule remains.
     */
    public void setMaxLengthAndSpace(int maxLength) {
        InputFilter[] input = new InputFilter[2];
        input[0] = new NoStartSpace();
        input[1] = new InputFilter.LengthFilter(maxLength);
        customEditTextBinding.editText.setFilters(input);
    }

    /**
     * Lifts the label at once without the focus listener's empty check, so it rises even for null
     * or empty text.
     */
    public void setText(String str) {
        customEditTextBinding.editText.setText(str);
        animateHintUp(false);
    }

    /**
     * Declaration order is the typeEdit attribute's integer mapping: password 0, text 1, phone 2,
     * email 3, number 4; reordering changes what existing XML values mean.
     */
    enum Types {
        password,
        text,
        phone,
        email,
        number
    }

}
