/*
 * Edits one travel note kept on this device. onCreate settles its storage key, making a new one
 * from the current time for a note not yet stored. createContentView then either loads the stored
 * note or shows an empty list. The editable nodes live in nodeList, which other screens reach
 * through the static instance, and onResume redraws the list so their additions show. Save and
 * preview both turn the title and nodes into the note's JournalNodeModels and store it under the
 * key. Preview then opens the stored note in the reader and closes the editor.
 */
package ctrip.android.view.destination.travels.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.view.destination.travels.model.ItineraryDateViewModel;
import ctrip.android.view.destination.travels.model.ItineraryEditViewModel;
import ctrip.android.view.destination.travels.model.ItineraryImageViewModel;
import ctrip.android.view.destination.travels.model.ItineraryLocationViewModel;
import ctrip.android.view.destination.travels.model.ItineraryNoteViewModel;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.help.ItineraryHelper;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The travel note editor: the note stored on this device under its key (or a new one), its title
 * and its nodes (days, places, notes, photos). The note's nodes are edited in {@link #nodeList}
 * (the photo chooser adds to it through {@link #getInstance()}); "save" stores the note on this
 * device, "preview" saves it and opens it in the reader.
 */
public class EditFragment extends GSBaseFragment {

    /**
     * Set in onCreate and again in onResume, so the editor in front is the one reached. onDestroy
     * clears it only while it still points at this editor, so a newer editor is not lost.
     */
    private static EditFragment instance;

    /** The nodes of the note being edited. */
    public ArrayList<ItineraryBaseNodeViewModel> nodeList = new ArrayList<ItineraryBaseNodeViewModel>();

    /**
     * Starts as an empty response for a new note and is replaced whole by the stored one on load;
     * save writes into whichever is current.
     */
    private DistrictJournalDetailSearchResponse travelsModel = new DistrictJournalDetailSearchResponse();
    /**
     * After onCreate this names either a stored note or a new key made from the current time in
     * milliseconds.
     */
    private String tripId;
    /**
     * When true, the title is editable only while the note has no title.
     */
    private boolean locked;
    private EditText titleView;
    private ArrayAdapter<String> nodeAdapter;

    /** The editor open now, or null. */
    public static EditFragment getInstance() {
        return instance;
    }

    /** The note of the editor open now. */
    public static DistrictJournalDetailSearchResponse getTravelsModel() {
        // Reads instance without a check, so it must be called only while an editor exists, or it
        // throws NullPointerException.
        return instance.travelsModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Bundle args = getArguments();
        if (args != null) {
            tripId = args.getString(EditActivity.KEY_TRIP_ID);
            locked = args.getBoolean(EditActivity.KEY_LOCKED, false);
            String title = args.getString(EditActivity.KEY_TITLE);
            // An empty title argument leaves the model's title unchanged.
            if (!TextUtils.isEmpty(title)) {
                travelsModel.title = title;
            }
        }
        // A key with no stored note gets a fresh key from the current time in milliseconds. That
        // key also becomes the note's publishTime, and later saves go under it.
        if (!ItineraryHelper.hasLocal(tripId)) {
            tripId = String.valueOf(System.currentTimeMillis());
            travelsModel.publishTime = tripId;
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new EditText(getActivity());
        titleView.setHint("游记标题");
        // Shows the argument's title or nothing; a stored note's title replaces it when load
        // answers.
        titleView.setText(travelsModel.title);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(getActivity());
        nodeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(nodeAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button saveButton = new Button(getActivity());
        saveButton.setText("保存");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(new IDataEvent<Boolean>() {
                    @Override
                    public void onProcessFinish(int resultCode, Boolean result) {
                        if (getActivity() != null) {
                            // Only a TRUE result counts as saved; FALSE and null both show the
                            // failure text.
                            Toast.makeText(getActivity(), Boolean.TRUE.equals(result) ? "已保存" : "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        Button previewButton = new Button(getActivity());
        previewButton.setText("预览");
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(new IDataEvent<Boolean>() {
                    @Override
                    public void onProcessFinish(int resultCode, Boolean result) {
                        // The activity may be gone by the time the save answers, and then nothing
                        // is shown or started.
                        if (getActivity() != null) {
                            if (!Boolean.TRUE.equals(result)) {
                                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The reader gets the same storage key plus the note's id, title and
                            // cover, with 1 and true, and the editor finishes right after.
                            ItineraryDetailActivity.start(getActivity(), tripId, travelsModel.journalId, travelsModel.title,
                                    travelsModel.coverImg, 1, true);
                            getActivity().finish();
                        }
                    }
                });
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(saveButton, buttonParams);
        buttons.addView(previewButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Locked with a title disables the field; locked with no title, or not locked, leaves it
        // editable.
        titleView.setEnabled(!locked || TextUtils.isEmpty(travelsModel.title));
        // Decided on the argument's key, not tripId, because onCreate may have replaced tripId;
        // when the argument's key is stored, tripId still equals it.
        if (ItineraryHelper.hasLocal(getArguments() == null ? null : getArguments().getString(EditActivity.KEY_TRIP_ID))) {
            load();
        } else {
            refreshNodes();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        // Redraws on every return, so nodes added by other screens while the editor was hidden
        // appear.
        refreshNodes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if no newer editor has taken it.
        if (instance == this) {
            instance = null;
        }
    }

    /** Reads the note stored under tripId and shows its nodes. */
    private void load() {
        ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).getDistrictJournalById(new IDataEvent<DistrictJournalDetailSearchResponse>() {
            @Override
            public void onProcessFinish(int resultCode, DistrictJournalDetailSearchResponse result) {
                // A null result keeps the current model and nodes, and the list is still redrawn
                // below.
                if (result != null) {
                    travelsModel = result;
                    nodeList.clear();
                    // Rebuilds the nodes from the stored note, replacing any added before the
                    // answer came.
                    nodeList.addAll(ItineraryEditViewModel.fromDistrictJournalDetailSearchResponse(result).nodeList);
                    if (titleView != null) {
                        titleView.setText(result.title);
                        // The lock rule is applied again because the stored title may differ from
                        // the one in the arguments.
                        titleView.setEnabled(!locked || TextUtils.isEmpty(travelsModel.title));
                    }
                }
                refreshNodes();
            }
        }, tripId);
    }

    /** Writes the title and the nodes into the note and stores it on this device under tripId. */
    private void save(IDataEvent<Boolean> callback) {
        // The text field overwrites the model's title, empty text included.
        travelsModel.title = titleView.getText().toString();
        ArrayList<JournalNodeModel> nodes = new ArrayList<JournalNodeModel>();
        for (ItineraryBaseNodeViewModel node : nodeList) {
            // Nodes that convert to null are left out of the saved note.
            JournalNodeModel journalNode = toJournalNodeModel(node);
            if (journalNode != null) {
                nodes.add(journalNode);
            }
        }
        travelsModel.nodeList = nodes;
        // Stores the whole model under tripId; the callbacks above treat only a TRUE result as
        // success.
        ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).saveDistrictJournal(callback, tripId, travelsModel);
    }

    /**
     * Each of the four known node view models converts itself; any other type gives null.
     */
    private static JournalNodeModel toJournalNodeModel(ItineraryBaseNodeViewModel node) {
        if (node instanceof ItineraryDateViewModel) {
            return ((ItineraryDateViewModel) node).toJournalNodeModel();
        } else if (node instanceof ItineraryLocationViewModel) {
            return ((ItineraryLocationViewModel) node).toJournalNodeModel();
        } else if (node instanceof ItineraryNoteViewModel) {
            return ((ItineraryNoteViewModel) node).toJournalNodeModel();
        } else if (node instanceof ItineraryImageViewModel) {
            return ((ItineraryImageViewModel) node).toJournalNodeModel();
        }
        return null;
    }

    private void refreshNodes() {
        // Does nothing until createContentView has built the adapter.
        if (nodeAdapter == null) {
            return;
        }
        nodeAdapter.clear();
        for (ItineraryBaseNodeViewModel node : nodeList) {
            if (node instanceof ItineraryLocationViewModel) {
                nodeAdapter.add(((ItineraryLocationViewModel) node).poiName);
            } else if (node instanceof ItineraryNoteViewModel) {
                nodeAdapter.add(((ItineraryNoteViewModel) node).text);
            } else if (node instanceof ItineraryImageViewModel) {
                ItineraryImageViewModel image = (ItineraryImageViewModel) node;
                // A photo shows its caption, or its path when the caption is empty.
                nodeAdapter.add(TextUtils.isEmpty(image.text) ? image.path : image.text);
            } else {
                // Any other node, such as a day, shows its date.
                nodeAdapter.add(node.date);
            }
        }
        nodeAdapter.notifyDataSetChanged();
    }
}
