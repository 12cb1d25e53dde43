/*
 * Every model getter forwards to a package-private field of the builder. The builder is
 * Serializable and uses custom hooks for two fields. Title and content are transient
 * CharSequences, so writeObject appends them as plain Strings after the default fields, and
 * readObject reads them back in the same order. Listeners and the click callback are also
 * transient and get no special handling. A builder that has been through a stream therefore
 * returns null for all of them.
 */
package ctrip.base.logical.model.exchangeModel;

import android.view.Gravity;
import android.view.View;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogClickCallback;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * What a framework dialog shows: its type, tag, title, text and button labels, and whether back
 * or a tap outside closes it. The builder travels in the dialog fragment's arguments (key
 * "CtripHDBaseDialogFragment"); the model reads the builder's live fields.
 */
public class CtripDialogExchangeModel {

  /**
   * This field is public and can be reassigned; replacing it changes every getter's result at
   * once.
   */
  public CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder;

  public CtripDialogExchangeModel(CtripDialogExchangeModelBuilder builder) {
    this.ctripDialogExchangeModelBuilder = builder;
  }

  public CtripDialogType getDialogType() {
    return ctripDialogExchangeModelBuilder.dialogType;
  }

  public CtripDialogType getOldCtripDialogType() {
    return ctripDialogExchangeModelBuilder.oldCtripDialogType;
  }

  public String getTag() {
    return ctripDialogExchangeModelBuilder.tag;
  }

  public String getOldTag() {
    return ctripDialogExchangeModelBuilder.oldTag;
  }

  public CharSequence getDialogTitle() {
    return ctripDialogExchangeModelBuilder.dialogTitle;
  }

  public String getDialogContext() {
    CharSequence context = ctripDialogExchangeModelBuilder.dialogContext;
    // Null content becomes an empty String here, whereas getCharsequenceContext returns null and
    // keeps any spans the CharSequence carries.
    return context == null ? "" : context.toString();
  }

  public CharSequence getCharsequenceContext() {
    return ctripDialogExchangeModelBuilder.dialogContext;
  }

  public String getPostiveText() {
    return ctripDialogExchangeModelBuilder.postiveText;
  }

  public String getNegativeText() {
    return ctripDialogExchangeModelBuilder.negativeText;
  }

  public String getSingleText() {
    return ctripDialogExchangeModelBuilder.singleText;
  }

  public boolean isBackable() {
    return ctripDialogExchangeModelBuilder.isBackable;
  }

  public boolean isSpaceable() {
    return ctripDialogExchangeModelBuilder.isSpaceable;
  }

  public boolean isHasTitle() {
    return ctripDialogExchangeModelBuilder.hasTitle;
  }

  public int getGravity() {
    return ctripDialogExchangeModelBuilder.gravity;
  }

  public boolean isBussinessCancleable() {
    return ctripDialogExchangeModelBuilder.isBussinessCancleable;
  }

  public View.OnClickListener getCompatibilityPositiveListener() {
    return ctripDialogExchangeModelBuilder.compatibilityPositiveListener;
  }

  public View.OnClickListener getCompatibilityNegativeListener() {
    return ctripDialogExchangeModelBuilder.compatibilityNegativeListener;
  }

  public static class CtripDialogExchangeModelBuilder implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * When a setter is skipped, the defaults apply: dialog type SINGLE, and isBackable,
     * isSpaceable, hasTitle and isBussinessCancleable all true. Gravity is CENTER, and width and
     * height are -1.
     */
    CtripDialogType dialogType = CtripDialogType.SINGLE;
    CtripDialogType oldCtripDialogType;
    String tag = "";
    String oldTag = "";
    /**
     * Default serialization skips these two fields; writeObject sends their text instead.
     */
    transient CharSequence dialogTitle = "";
    transient CharSequence dialogContext = "";
    String postiveText = "";
    String negativeText = "";
    String singleText = "";
    boolean isBackable = true;
    boolean isSpaceable = true;
    boolean hasTitle = true;
    int gravity = Gravity.CENTER;
    /**
     * These are transient with no custom handling, so a builder read back from a stream has them
     * all null.
     */
    transient View.OnClickListener compatibilityPositiveListener;
    transient View.OnClickListener compatibilityNegativeListener;
    transient DialogClickCallback positiveClickCallBack;
    boolean isBussinessCancleable = true;
    int width = -1;
    int height = -1;

    /**
     * Field initialisers run first, so these arguments replace the defaults, including a null tag.
     */
    public CtripDialogExchangeModelBuilder(CtripDialogType dialogType, String tag) {
      this.dialogType = dialogType;
      this.tag = tag;
    }

    public CtripDialogExchangeModelBuilder setDialogType(CtripDialogType dialogType) {
      this.dialogType = dialogType;
      return this;
    }

    public CtripDialogExchangeModelBuilder setOldCtripDialogType(CtripDialogType oldCtripDialogType) {
      this.oldCtripDialogType = oldCtripDialogType;
      return this;
    }

    public CtripDialogExchangeModelBuilder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public CtripDialogExchangeModelBuilder setOldTag(String oldTag) {
      this.oldTag = oldTag;
      return this;
    }

    public CtripDialogExchangeModelBuilder setDialogTitle(CharSequence dialogTitle) {
      this.dialogTitle = dialogTitle;
      return this;
    }

    public CtripDialogExchangeModelBuilder setDialogContext(CharSequence dialogContext) {
      this.dialogContext = dialogContext;
      return this;
    }

    public CtripDialogExchangeModelBuilder setPostiveText(String postiveText) {
      this.postiveText = postiveText;
      return this;
    }

    public CtripDialogExchangeModelBuilder setNegativeText(String negativeText) {
      this.negativeText = negativeText;
      return this;
    }

    public CtripDialogExchangeModelBuilder setSingleText(String singleText) {
      this.singleText = singleText;
      return this;
    }

    public CtripDialogExchangeModelBuilder setBackable(boolean isBackable) {
      this.isBackable = isBackable;
      return this;
    }

    public CtripDialogExchangeModelBuilder setSpaceable(boolean isSpaceable) {
      this.isSpaceable = isSpaceable;
      return this;
    }

    public CtripDialogExchangeModelBuilder setHasTitle(boolean hasTitle) {
      this.hasTitle = hasTitle;
      return this;
    }

    public CtripDialogExchangeModelBuilder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    /**
     * Single-line text is centred; text that may run over several lines starts at the left.
     */
    public CtripDialogExchangeModelBuilder setIsSingleLine(boolean isSingleLine) {
      // This writes the same gravity field as setGravity, so whichever of the two is called last
      // wins.
      this.gravity = isSingleLine ? Gravity.CENTER : 19;
      return this;
    }

    public CtripDialogExchangeModelBuilder setCompatibilityPositiveListener(View.OnClickListener listener) {
      this.compatibilityPositiveListener = listener;
      return this;
    }

    public CtripDialogExchangeModelBuilder setCompatibilityNegativeListener(View.OnClickListener listener) {
      this.compatibilityNegativeListener = listener;
      return this;
    }

    public CtripDialogExchangeModelBuilder setPositiveClickCallBack(DialogClickCallback positiveClickCallBack) {
      this.positiveClickCallBack = positiveClickCallBack;
      return this;
    }

    public DialogClickCallback getPositiveClickCallBack() {
      // The callback is read from the builder directly, because CtripDialogExchangeModel has no
      // getter for it.
      return positiveClickCallBack;
    }

    /** For a PROGRESS dialog: whether closing it may cancel the request it waits for. */
    public CtripDialogExchangeModelBuilder setBussinessCancleable(boolean isBussinessCancleable) {
      this.isBussinessCancleable = isBussinessCancleable;
      return this;
    }

    public CtripDialogExchangeModelBuilder setLayoutParams(int width, int height) {
      // Both sides are set together; until this is called, both stay -1.
      this.width = width;
      this.height = height;
      return this;
    }

    public CtripDialogExchangeModel creat() {
      // Every call wraps this same builder, so all models made from one builder see its later
      // changes.
      return new CtripDialogExchangeModel(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
      // The default fields are written first, then the title and content as Strings, in an order
      // that readObject must mirror. toString drops any styling spans.
      out.defaultWriteObject();
      out.writeObject(dialogTitle == null ? null : dialogTitle.toString());
      out.writeObject(dialogContext == null ? null : dialogContext.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      // The casts expect exactly the two Strings that writeObject wrote. A null that was written
      // comes back as null, not as the empty default, because field initialisers do not run on
      // deserialization.
      dialogTitle = (String) in.readObject();
      dialogContext = (String) in.readObject();
    }
  }
}
