/*
 * Builds the input view in onCreateView from the hint, starting text and listener passed to the
 * constructor, and in onStart stretches the dialog window across the bottom of the screen with the
 * keyboard shown. Each edit goes to listener.onTextChanged; the send button closes the dialog and
 * then calls listener.onSubmit.
 */
package com.zenverex.max.ui.popwindow.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenverex.max.R;

/**
 * Bottom input for a comment or a reply. It starts with the unsent text kept by the caller, passes
 * every change back (so the text survives a detour to login) and hands over the trimmed text on
 * send.
 */
public class CommentInputDialog extends DialogFragment {
    /**
     * The three values come only from the constructor, and the listener must be non-null because
     * every edit and every send calls it.
     */
    private final String hint;
    private final String text;
    private final CommentInputListener listener;

    public CommentInputDialog(String hint, String text, CommentInputListener listener) {
        this.hint = hint;
        this.text = text;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_input, container, false);
        final EditText input = view.findViewById(R.id.comment_input);
        input.setHint(hint);
        input.setText(text);
        // The cursor goes to the end of the kept text; with null text the field stays empty and no
        // selection is set.
        if (text != null) {
            input.setSelection(text.length());
        }
        // The watcher is added after setText, so the starting text is not reported back as a
        // change.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s.toString());
            }
        });
        view.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input, such as only spaces, trims to empty: nothing is sent and the dialog
                // stays open.
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The dialog is dismissed before onSubmit runs, so the listener acts after the
                // input has closed.
                dismiss();
                listener.onSubmit(content);
            }
        });
        input.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown as a plain fragment rather than a dialog,
        // and the window setup is then skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public interface CommentInputListener {
        void onTextChanged(String text);

        void onSubmit(String text);
    }
}
