// Stands in for Material 3's OutlinedTextFieldKt: a one-line edit field that reports each edit. The
// field is kept across passes, so it keeps its focus and cursor while the user types.
package androidx.compose.material3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import unnamed.OneArgFunction;

public final class OutlinedTextFieldKt {

    public static void OutlinedTextField(String value, OneArgFunction onValueChange, Modifier modifier, Composer composer, int changed) {
        EditText view = ((ComposerImpl) composer).child(EditText.class, EditText::new);
        TextWatcher old = (TextWatcher) view.getTag();
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        view.setSingleLine(true);
        if (!value.equals(view.getText().toString())) {
            view.setText(value);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onValueChange.invoke(s.toString());
            }
        };
        view.addTextChangedListener(watcher);
        view.setTag(watcher);
        ComposerImpl.modify(view, modifier);
    }
}
