package com.galrelor.wolmobile2.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports cut, copy and paste from the text context menu to one optional listener.
 */
public class CutCopyPasteEditText extends AppCompatEditText {


    // By default, there is no listener
    private OnCutCopyPasteListener listener;

    public CutCopyPasteEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void notifyCopy() {
        if(listener != null) listener.onCopy();
    }
    public void notifyCut() {
        if(listener != null) listener.onCut();
    }
    public void notifyPaste() {
        if(listener != null) listener.onPaste();
    }

    /**
     * Called when a text context menu item is chosen. After the default handling, the listener
     * is notified of cut, copy or paste, and the result of the default handling is returned.
     */
    @Override
    public boolean onTextContextMenuItem(int id) { // copy/paste/cut actions

        // The default handling runs first, so the listener sees the text after the cut or paste is
        // applied.
        boolean consumed = super.onTextContextMenuItem(id);

        // Other menu ids are passed through without notifying the listener.
        switch (id){
            case android.R.id.cut:
                notifyCut();
                break;
            case android.R.id.copy:
                notifyCopy();
                break;
            case android.R.id.paste:
                notifyPaste();
                break;
        }
        return consumed;
    }

    // Sets the listener notified of cut, copy and paste
    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        // Only one listener is held; a new call replaces it and null stops notifications.
        this.listener = listener;
    }

    public interface OnCutCopyPasteListener{
        void onCut();
        void onCopy();
        void onPaste();
    }

}
