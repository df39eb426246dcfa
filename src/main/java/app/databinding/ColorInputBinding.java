/*
 * Binds a color entry row to a ColorPickerViewModel: a color sample, a text field with its input
 * layout, and a label. Bits in dirtyFlags record what changed: 0x1 the text flow, 0x2 the color
 * flow, 0x4 a new view model and 0x8 the initial pass. h takes and clears the bits under the lock,
 * reads only the values whose masks are hit, and then writes them into the views. Edits flow back
 * through textListener into the model's text flow, which closes the two-way loop.
 */
package app.databinding;

import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.FocusKeyboardListener;
import app.billing.HexColorWatcher;
import app.colorgrid.ColorPickerViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

public final class ColorInputBinding extends ColorSampleBinding2 {

    // Pushes the edited text back into the view model
    public final d1.g_2 textListener = new d1.g_2() {
        @Override
        public final void a() {
            ColorInputBinding binding = ColorInputBinding.this;
            String vmTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.editText);
            ColorPickerViewModel vm = binding.colorVm;
            if (vm != null) {
                kotlinx.coroutines.flow.MutableStateFlow textValue = vm.textValue;
                if (textValue != null) {
                    textValue.setValue(vmTextValue);
                }
            }
        }
    };
    public long dirtyFlags = -1L;
    public final TextInputLayout inputLayout;
    public final TextInputEditText editText;
    public final TextView label;

    public ColorInputBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 5, null, null));
    }

    private ColorInputBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ColorSampleView) bindings[1]);
        this.colorSample.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.inputLayout = (TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.editText = (TextInputEditText) bindings[3];
        this.editText.setTag(null);
        this.label = (TextView) bindings[4];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    /**
     * Handler for field 0, the text flow: a nextItem of 0 marks bit 0x1 so that the next h
     * re-reads the text.
     */
    public final boolean onInputChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ColorPickerViewModel vm = colorVm;
        Integer vmColorValue = null;
        int textInputLayoutAttrStartIconContentDescriptionVmTextHint;
        String vmTextHint;
        String vmTextValueJavaLangString;

        // Mask 0xf covers all four bits; when none is set, every local falls back to null or 0.
        if ((dirtyFlags & (0xfL)) != 0) {
            // 0xc is a new vm (0x4) or the initial pass (0x8). maxLength and hint are plain fields
            // of the model, so they are re-read only then, and they stay 0 and null without a
            // model.
            if ((dirtyFlags & (0xcL)) != 0 && vm != null) {
                textInputLayoutAttrStartIconContentDescriptionVmTextHint = vm.maxLength;
                vmTextHint = vm.hint;
            } else {
                vmTextHint = null;
                textInputLayoutAttrStartIconContentDescriptionVmTextHint = 0;
            }
            // 0xd adds bit 0x1, so a text change alone re-reads the text flow without touching the
            // hint or the filters.
            if ((dirtyFlags & (0xdL)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow textValue = (vm != null) ? vm.textValue : null;
                d1.o_2.a(this, 0, textValue);
                vmTextValueJavaLangString = (textValue != null) ? (String) textValue.getValue() : null;
            } else {
                vmTextValueJavaLangString = null;
            }
            // 0xe adds bit 0x2, so a color change alone re-reads only the color flow.
            if ((dirtyFlags & (0xeL)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow colorValue = (vm != null) ? vm.colorValue : null;
                d1.o_2.a(this, 1, colorValue);
                if (colorValue != null) {
                    vmColorValue = (Integer) colorValue.getValue();
                }
            }
        } else {
            vmTextHint = null;
            vmTextValueJavaLangString = null;
            textInputLayoutAttrStartIconContentDescriptionVmTextHint = 0;
        }
        // Runs on the initial pass only: the sample's edit icon is hidden and textListener is
        // attached once.
        if ((dirtyFlags & (0x8L)) != 0) {
            Boolean editIconVisible = Boolean.FALSE;
            if (editIconVisible != null) {
                this.colorSample.setEditIconVisible(false);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textListener);
        }
        if ((dirtyFlags & (0xeL)) != 0) {
            // The write is skipped when the sample already shows this color, so a value that comes
            // back unchanged causes no extra setSampleColor call.
            if (vmColorValue != null && this.colorSample.getSampleColor() != vmColorValue.intValue()) {
                this.colorSample.setSampleColor(vmColorValue);
            }
        }
        if ((dirtyFlags & (0xcL)) != 0) {
            this.inputLayout.setStartIconContentDescription(vmTextHint);
            this.editText.setHint(vmTextHint);
            // replace or append the length filter for the maximum length
            int currentMax = 0;
            TextView textView = this.editText;
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                int filtersLen = filters.length;
                int idx;
                // Only the first LengthFilter is considered. For example, [A, LengthFilter(6)]
                // with maxLength 7 gets index 1 replaced in place, and with maxLength 6 the array
                // is kept as it is.
                for (idx = 0; idx < filtersLen; ++idx) {
                    if (filters[idx] instanceof InputFilter.LengthFilter) {
                        InputFilter.LengthFilter lengthFilter = (InputFilter.LengthFilter) filters[idx];
                        currentMax = lengthFilter.getMax();
                        if (currentMax != textInputLayoutAttrStartIconContentDescriptionVmTextHint) {
                            filters[idx] = new InputFilter.LengthFilter(textInputLayoutAttrStartIconContentDescriptionVmTextHint);
                        }
                        break;
                    }
                }
                // When no length filter is found the loop runs to the end, so the array grows by
                // one: [A, B] becomes [A, B, LengthFilter(max)], keeping the existing filters in
                // order.
                if (idx == filtersLen) {
                    filtersLen++;
                    InputFilter[] nextFilters = new InputFilter[filtersLen];
                    System.arraycopy(filters, 0, nextFilters, 0, filtersLen - 1);
                    nextFilters[filtersLen - 1] = new InputFilter.LengthFilter(textInputLayoutAttrStartIconContentDescriptionVmTextHint);
                    filters = nextFilters;
                }
            } else {
                filters = new InputFilter[]{new InputFilter.LengthFilter(textInputLayoutAttrStartIconContentDescriptionVmTextHint)};
            }
            // Filters are set before the text is written at the end of h, so TextView applies the
            // new limit to that text.
            textView.setFilters(filters);
            TextInputEditText input = this.editText;
            // These listeners need the model, so they are attached only when one is bound, each
            // time bit 0x4 or 0x8 is set.
            if (vm != null) {
                input.addTextChangedListener(new HexColorWatcher(vm));
                input.setOnFocusChangeListener(new FocusKeyboardListener(input));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, vmTextHint);
        }
        if ((dirtyFlags & (0xdL)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText,
                    vmTextValueJavaLangString);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // 0x8 is the only bit that wires the edit icon and the text watcher, and it also
            // forces every value to be read on the first pass.
            this.dirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int nextItem, Object object) {
        switch (localFieldId) {
            case 0: {
                return onInputChanged(nextItem);
            }
            // Field 1 is the color flow; a change there marks bit 0x2.
            case 1: {
                if (nextItem != 0) {
                    return false;
                }
                synchronized(this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setVm(ColorPickerViewModel vm) {
        // Storing the model and marking 0x4 makes the next h re-read the hint, length, text and
        // color together.
        this.colorVm = vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        f(13);
        s();
    }
}
