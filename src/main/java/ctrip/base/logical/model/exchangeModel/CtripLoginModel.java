/*
 * Every model getter reads a package-private field of the builder, so changes made to the builder
 * after creat show through. The builder is Serializable and keeps the redirect URI as a String.
 * getRedirectUri parses that String back on every call.
 */
package ctrip.base.logical.model.exchangeModel;

import android.net.Uri;

import java.io.Serializable;

/**
 * What the login page shows and where it goes afterwards: the page type (1 member login, 2
 * non-member login, 3 login from the user-info entry, 4 registration, 5 member login), the tag of
 * the fragment, whether the member or user-info entry is shown, a user name to fill in, and the
 * URI to open after login. The builder travels in the login activity's extras (key
 * "LoginModelBuilder"); the model reads the builder's live fields.
 */
public class CtripLoginModel {

  public LoginModelBuilder loginModelBuilder;

  public CtripLoginModel(LoginModelBuilder builder) {
    this.loginModelBuilder = builder;
  }

  public int getPageType() {
    return loginModelBuilder.pageType;
  }

  public String getFragmentTag() {
    return loginModelBuilder.fragmentTag;
  }

  public boolean isMemberEntryShown() {
    return loginModelBuilder.showMemberOrNot;
  }

  public boolean isUserInfoEntryShown() {
    // This reads the same flag as isMemberEntryShown, so both entries are shown or hidden
    // together.
    return loginModelBuilder.showMemberOrNot;
  }

  public String getUsername() {
    return loginModelBuilder.username;
  }

  public boolean isBWithExtraTask() {
    return loginModelBuilder.bWithExtraTask;
  }

  /**
   * A redirect is wanted when a URI was given.
   */
  public boolean isUriRedirect() {
    // Only a null uri means no redirect; setUri(null) clears a redirect given earlier.
    return loginModelBuilder.uri != null;
  }

  public Uri getRedirectUri() {
    // The URI is parsed from the stored text on each call; a null value stays null.
    return loginModelBuilder.uri == null ? null : Uri.parse(loginModelBuilder.uri);
  }

  public static class LoginModelBuilder implements Serializable {
    private static final long serialVersionUID = 1L;

    int pageType = 1;
    String fragmentTag = "";
    boolean showMemberOrNot = false;
    String username = "";
    boolean bWithExtraTask = false;
    // kept as text so the builder stays serializable
    String uri;

    /**
     * The other fields keep their defaults: empty tag and username, both flags false, and no URI.
     */
    public LoginModelBuilder(int pageType) {
      this.pageType = pageType;
    }

    public LoginModelBuilder(int pageType, String fragmentTag) {
      this.pageType = pageType;
      this.fragmentTag = fragmentTag;
    }

    public LoginModelBuilder setShowMemberOrNot(boolean showMemberOrNot) {
      this.showMemberOrNot = showMemberOrNot;
      return this;
    }

    public LoginModelBuilder setUsername(String username) {
      this.username = username;
      return this;
    }

    public LoginModelBuilder setBWithExtraTask(boolean bWithExtraTask) {
      this.bWithExtraTask = bWithExtraTask;
      return this;
    }

    public LoginModelBuilder setUri(Uri uri) {
      // Only the URI's text is kept.
      this.uri = uri == null ? null : uri.toString();
      return this;
    }

    public CtripLoginModel creat() {
      return new CtripLoginModel(this);
    }
  }
}
