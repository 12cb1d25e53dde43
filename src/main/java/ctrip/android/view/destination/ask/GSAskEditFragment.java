/*
 * Base of the question pages that post a text. createEditView inflates the shared form and wires
 * back to goBack and submit to the subclass's submit. A subclass's submit reads its fields and
 * calls startPost, which refuses empty text and otherwise enters the sending state with a loading
 * dialog. It then sends its request with a PostEvent whose onSuccess hands the result to posted.
 * posted closes the dialog through sendDone, opens the returned link if there is one and finishes
 * the activity, while onFail only closes the dialog and shows the error. uniqueId is fixed for the
 * fragment's life and goes with every request it sends.
 */
package ctrip.android.view.destination.ask;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.UUID;

/**
 * A page that posts a text about a question (gs_fragment_ask_edit): its header title, the text's
 * hint, back and {@link #submit}. Once the post is up, the page the server names opens in its place.
 */
public abstract class GSAskEditFragment extends GSBaseFragment {

    /**
     * The form's text field, assigned in createEditView and read by the subclasses' submit.
     */
    EditText contentText;
    /** One id per post, so a repeated tap doesn't post it twice. */
    final String uniqueId = UUID.randomUUID().toString();

    abstract void submit();

    View createEditView(String pageCode, String headerTitle, String contentHint) {
        PageCode = pageCode;
        View root = getInflater().inflate(R.layout.gs_fragment_ask_edit, null);
        ((TextView) root.findViewById(R.id.gs_ask_header_title)).setText(headerTitle);
        contentText = (EditText) root.findViewById(R.id.gs_ask_content);
        contentText.setHint(contentHint);
        root.findViewById(R.id.gs_ask_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        root.findViewById(R.id.gs_ask_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return root;
    }

    /** False, with a note when the text is empty, unless the post starts now. */
    boolean startPost(String text, String emptyNote, String clickCode) {
        // TextUtils.isEmpty is true for null or length 0, and subclasses pass trimmed text, so
        // input of only spaces also counts as empty.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getActivity(), emptyNote, Toast.LENGTH_SHORT).show();
            return false;
        }
        // startSending returns false while an earlier post is still in flight, so a second tap is
        // dropped without a note; the literal is the loading dialog's text.
        return startSending(clickCode, "\u63d0\u4ea4\u4e2d");
    }

    /** The server's answer to the post; a failure shows its message. */
    abstract class PostEvent<T> implements DataEvent<T> {
        void posted(boolean result, String resultMessage, String linkUrl) {
            // sendDone clears the sending flag and returns false when the post was refused or the
            // fragment has lost its activity; it shows the refusal message itself.
            if (!sendDone(result, resultMessage)) {
                return;
            }
            // A null or empty link skips the web page, but the activity still closes.
            if (!TextUtils.isEmpty(linkUrl)) {
                H5Launcher.openGSH5(getActivity(), linkUrl, "");
            }
            // getActivity is non-null here because sendDone returns true only after checking it.
            getActivity().finish();
        }

        @Override
        public void onFail(int errorCode, ResponseModel responseModel) {
            // Goes through sendDone with false, so the sending flag is cleared and the error
            // shows; the page stays open for another try.
            sendDone(false, responseModel.getErrorInfo());
        }
    }
}
