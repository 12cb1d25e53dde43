/*
 * Base page fragment that resolves its view data and business exchange model from the arguments,
 * or from saved state, in onCreate. It keeps that data across recreation and releases it once the
 * page is gone for good. Page views are logged under PageCode on resume while visible, and when
 * the page becomes visible again. Dialogs are built from a dialog exchange model, shown under the
 * model's tag and pointed back at this fragment. Picking a contact goes from getContactPhone
 * through onActivityResult to callBackContactPhone, which hands the cleaned number to the stored
 * listener.
 */
package ctrip.android.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.LoginCallBack;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.android.fragment.dialog.CtripCustomerDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripExcuteInfoDialogFragmentV2;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.android.fragment.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.android.fragment.dialog.DialogCallBack;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.ContactPhoneListener;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.person.PersonVerifier;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.CacheBean;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;

import java.util.HashMap;

public class CtripBaseFragmentV2 extends Fragment
{
  /**
   * Filled in onCreate from the extras of the business exchange model built from the arguments.
   */
  protected Bundle mExtraData;
  /**
   * Page code passed to CtripActionLogUtil.logPage by onResume and onHiddenChanged.
   */
  protected String PageCode = "";
  /**
   * Static, so the value is shared by every instance and the last one to set it wins for all.
   */
  public static String PageDescription = "";
  /**
   * Set by saveUserRecordFromActivity and reset by onResume, so the activity-driven save runs at
   * most once per resume.
   */
  private boolean bIsUserRecordSaved = false;
  /**
   * View data resolved in onCreate, written out by onSaveInstanceState and released by onDestroy.
   */
  public CacheBean mViewData;
  public CtripPageExchangeModel mBaseExchangeModel;
  protected ImageLoader3 mAsyncImageLoader;

  public CtripBussinessExchangeModel mCtripBussinessExchangeModel;
  /**
   * Stored by getContactPhone and read by callBackContactPhone once a contact has been picked.
   */
  private ContactPhoneListener mCtripGetContactPhoneListener;
  /**
   * Stays null when the host activity is not a CtripBaseActivityV2, because the failed cast in
   * onActivityCreated is caught.
   */
  protected CtripBaseActivityV2 mCtripBaseActivityV2;
  public static final int LOGIN_REQUEST_CODE = 16385;
  public static final int DIALOG_REQUEST_CODE = 4097;

  /**
   * The bundle becomes the arguments that onCreate reads for the exchange models.
   */
  public static CtripBaseFragmentV2 getInstance(Bundle bundle)
  {
    CtripBaseFragmentV2 fragment = new CtripBaseFragmentV2();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A failing onSaveUserRecord still marks the record as saved, so the activity never retries it
   * before the next resume.
   */
  public void saveUserRecordFromActivity()
  {
    if (!this.bIsUserRecordSaved) {
      try {
        onSaveUserRecord();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      this.bIsUserRecordSaved = true;
    }
  }

  /**
   * A hidden fragment is not logged here; onHiddenChanged logs it when it is shown.
   */
  public void onResume()
  {
    if (!isHidden()) {
      HashMap logParams = new HashMap();
      logParams.put("Description", PageDescription);
      CtripActionLogUtil.logPage(this.PageCode, logParams);
    }
    this.bIsUserRecordSaved = false;
    super.onResume();
  }

  /**
   * Unlike saveUserRecordFromActivity, this ignores the saved flag, so the record is saved on
   * every pause.
   */
  public void onPause() {
    super.onPause();
    try {
      onSaveUserRecord();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Base hook that only reports the flag; subclasses override it to save their own record.
   */
  public boolean onSaveUserRecord() {
    return this.bIsUserRecordSaved;
  }

  /**
   * The host activity's user record is saved before the home activity is started with the
   * requested page index.
   */
  public void goHome(int pageIndex)
  {
    if ((getActivity() != null) && ((getActivity() instanceof CtripBaseActivityV2)))
    {
      ((CtripBaseActivityV2)getActivity()).saveUserRecord();
    }
    Intent intent = new Intent(CtripBaseApplication.getInstance(), CtripHomeActivity.class);
    intent.putExtra("HOME_PAGE_INDEX", pageIndex);
    // FLAG_ACTIVITY_NEW_TASK is needed because the intent is built from the application
    // context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  public void dismissSelf() {
    FragmentUtil.removeFragment(getFragmentManager(), this);
  }

  /**
   * Returns null when the model is null or its type matches none of the four branches, and in that
   * case nothing is added.
   */
  public CtripBaseDialogFragment showDialogFragment(CtripDialogExchangeModel dialogExchangeModel) {
    CtripBaseDialogFragment dialogFragment = null;
    if (dialogExchangeModel != null) {
      Bundle arguments = new Bundle();
      arguments.putSerializable("CtripHDBaseDialogFragment", dialogExchangeModel.ctripDialogExchangeModelBuilder);
      CtripDialogType dialogType = dialogExchangeModel.getDialogType();

      // Must not be null, because contains is called on it unconditionally.
      String content = dialogExchangeModel.getDialogContext();
      // Dialog text that contains the service hotline becomes a dialog with a call button
      if ((content.contains("4000001234")) || (content.contains("400-000-1234"))) {
        // The previous type and tag are recorded on the builder before the type becomes EXCUTE
        // with call and dismiss labels.
        dialogExchangeModel.ctripDialogExchangeModelBuilder.setOldCtripDialogType(dialogType);
        dialogType = CtripDialogType.EXCUTE;
        dialogExchangeModel.ctripDialogExchangeModelBuilder.setDialogType(CtripDialogType.EXCUTE);
        dialogExchangeModel.ctripDialogExchangeModelBuilder.setPostiveText("呼叫").setNegativeText("知道了");
        dialogExchangeModel.ctripDialogExchangeModelBuilder.setTag("content has number");
        dialogExchangeModel.ctripDialogExchangeModelBuilder.setOldTag(dialogExchangeModel.getTag());
      }

      // EXCUTE and DOUBLE share one fragment class; any other type leaves dialogFragment null.
      if (dialogType == CtripDialogType.SINGLE) {
        dialogFragment = CtripSingleInfoDialogFragmentV2.newInstance(arguments);
      }
      else if (dialogType == CtripDialogType.EXCUTE || dialogType == CtripDialogType.DOUBLE) {
        dialogFragment = CtripExcuteInfoDialogFragmentV2.newInstance(arguments);
      }
      else if (dialogType == CtripDialogType.CUSTOMER) {
        dialogFragment = CtripCustomerDialogFragmentV2.newInstance(arguments);
      }
      else if (dialogType == CtripDialogType.PROGRESS) {
        dialogFragment = CtripProcessDialogFragment.newInstance(arguments);
      }
    }

    if (dialogFragment != null) {
      // Results return to this fragment under DIALOG_REQUEST_CODE.
      dialogFragment.setTargetFragment(this, DIALOG_REQUEST_CODE);

      // The host activity also tracks the tag in its dialogFragmentTags list.
      if ((getActivity() != null) && ((getActivity() instanceof CtripBaseActivityV2))) {
        ((CtripBaseActivityV2)getActivity()).dialogFragmentTags.add(dialogExchangeModel.getTag());
      }
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.add(dialogFragment, dialogExchangeModel.getTag());
      // Allows the dialog to be shown even after the state has been saved, instead of throwing;
      // such a dialog may not survive a restore.
      transaction.commitAllowingStateLoss();
    }
    
    return dialogFragment;
    
  }

  /**
   * Default hooks return null; subclasses return the callback registered for the given dialog or
   * request tag.
   */
  public PersonVerifier getPersonCallBackByTag(String tag)
  {
    return null;
  }

  public DialogCallBack getDialogCallBackByTag(String tag) {
    return null;
  }

  public LoginCallBack getLoginCallBackByTag(String tag) {
    return null;
  }

  /**
   * Does nothing unless the host is a CtripBaseActivityV2; request code 1 is the case that
   * onActivityResult handles.
   */
  public void getContactPhone(ContactPhoneListener l) { if ((getActivity() == null) || (!(getActivity() instanceof CtripBaseActivityV2))) {
      return;
    }
    this.mCtripGetContactPhoneListener = l;
    try {
      startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 1);
    }
    catch (ActivityNotFoundException e)
    {
      // No contacts app leads to a single-button dialog tagged CONTACT_ERROR; a SecurityException
      // is only printed, and the listener stays set with no callback.
      CtripDialogExchangeModel ctripDialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
        CtripDialogType.SINGLE, "CONTACT_ERROR").setBackable(false).setSpaceable(true).setDialogContext("您的手机没有安装联系人应用！").creat();
      
      showDialogFragment(ctripDialogExchangeModel);
    } catch (SecurityException e) {
      e.printStackTrace();
    }
  }

  /**
   * Only RESULT_OK with request code 1 is handled here; other codes and results fall through to
   * super.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
      case 1:
        Uri contactUri = data.getData();
        // With a contact URI the switch breaks and reaches the super call below; a null URI
        // returns without it.
        if (contactUri != null) {
          CtripBaseApplication application = CtripBaseApplication.getInstance();

          ContentResolver resolver = application.getContentResolver();
          Cursor cursor = resolver.query(contactUri, null, null, null, null);

          if (cursor != null) {
            if (cursor.moveToFirst()) {
              // getColumnIndexOrThrow throws if a column is absent, so the cursor must come from
              // the contacts provider.
              String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

              int contactId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

              int hasPhoneNumber = cursor.getInt(cursor
                .getColumnIndexOrThrow("has_phone_number"));

              String phoneLabel = ToastUtil.getPhoneLabel(contactId);
              // The phone number and label are looked up by ToastUtil from the contact id and the
              // has_phone_number value.
              String gphoneNumber = ToastUtil.getPhoneNumber(hasPhoneNumber, contactId);
              callBackContactPhone(name, gphoneNumber, phoneLabel);
            }
            cursor.close();
          }
          break;
        }
        return;

      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
      }

    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * A null number or a missing listener means no callback is made.
   */
  public void callBackContactPhone(String name, String phoneNumber, String phoneLabel) {
    if ((this.mCtripGetContactPhoneListener != null) && (phoneNumber != null))
    {
      // Removes "+86", then every whitespace, '|' and '-' character; for example "+86
      // 138-0013-8000" becomes " 138-0013-8000" and then "13800138000".
      phoneNumber = phoneNumber.replace("+86", "").replaceAll("[\\s|-]", "");

      this.mCtripGetContactPhoneListener.onGetContactPhone(name, phoneNumber, phoneLabel);
    }
  }

  /**
   * The fully qualified class name serves as the tag.
   */
  public String getTagName() {
    return getClass().getName();
  }

  /**
   * View data comes from the model's own view data first, otherwise from a class named after '#'
   * in viewDataTag; saved state, handled further down, overrides both.
   */
  public void onCreate(Bundle bundle) {
    if (getArguments() != null) {
      if (getArguments().getParcelable("CtripBaseExchangeModel") != null) {
          mBaseExchangeModel = (CtripPageExchangeModel)getArguments().getParcelable("CtripBaseExchangeModel");

          if (mBaseExchangeModel != null) {
            LogUtil.e("CtripBaseFragmentV2 onCreate" + mBaseExchangeModel.viewDataTag + mBaseExchangeModel.getViewData());

            if (mBaseExchangeModel.getViewData() != null) {
              this.mViewData = mBaseExchangeModel.getViewData();
            }
            else if ((!StringUtil.isEmpty(mBaseExchangeModel.viewDataTag)) && (mBaseExchangeModel.viewDataTag.indexOf("#") >= 0))
            {
              // The class name of the view data follows the "#"
              String className = mBaseExchangeModel.viewDataTag.substring(mBaseExchangeModel.viewDataTag.indexOf("#") + 1);

              Class cacheClass = TourActivityCache.class;
              try {
                Class targetClass = Class.forName(className);
                // A TourActivityCache subclass is created fresh and needs an accessible
                // no-argument constructor; a SessionCache subclass maps to the shared instance;
                // any other class leaves mViewData unchanged.
                if (cacheClass.isAssignableFrom(targetClass)) {
                  this.mViewData = ((CacheBean)targetClass.newInstance());
                }
                else if (SessionCache.class.isAssignableFrom(targetClass)) {
                  this.mViewData = SessionCache.getInstance();
                }

                // Runs even when neither branch matched, storing the current mViewData, which may
                // be null, back on the model.
                mBaseExchangeModel.setViewData(this.mViewData);
              }
              catch (ClassNotFoundException e)
              {
                e.printStackTrace();
              } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
              } catch (IllegalAccessException e) {
                e.printStackTrace();
              }
            }
          }

      }

      if (getArguments().getParcelable("CtripBussinessExchangeModel") != null) {
          // The arguments hold a builder rather than the model; it is built here and its extras
          // become mExtraData.
          CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = (CtripBussinessExchangeModel.BussinessSendModelBuilder)getArguments().getParcelable("CtripBussinessExchangeModel");

          if (sendModelBuilder != null) {
            mCtripBussinessExchangeModel = sendModelBuilder.build();
            if(mCtripBussinessExchangeModel!=null)
              this.mExtraData = mCtripBussinessExchangeModel.getExtras();
          }
        }
    }

    // View data saved by onSaveInstanceState is restored when the fragment is recreated.
    if ((bundle != null) && (bundle.getParcelable("CtripBaseExchangeModel") != null)) {
      // The saved model only wins when it carries view data, which it then also pushes into
      // mBaseExchangeModel.
      CtripPageExchangeModel savedModel = (CtripPageExchangeModel)bundle.getParcelable("CtripBaseExchangeModel");
      if (savedModel.getViewData() != null) {
        this.mViewData = savedModel.getViewData();
        if (mBaseExchangeModel != null) {
          mBaseExchangeModel.setViewData(this.mViewData);
        }
      }
    }

    // super.onCreate runs only after the fields are filled.
    super.onCreate(bundle);
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    try {
      // A null activity casts to null without error; only an activity of another type throws,
      // which is logged.
      this.mCtripBaseActivityV2 = ((CtripBaseActivityV2)getActivity());
    }
    catch (Exception e) {
      LogUtil.e("not instance of CtripBaseActivityV2*****" + e);
    }
  }

  public void onSaveInstanceState(Bundle outState) {
    if (outState != null) {
      // Only the view data is saved, under the same key that onCreate reads back.
      CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
      pageExchangeModel.setViewData(this.mViewData);
      outState.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * A page gone for good (removed, or its activity finishing) has no saved state left to read
   * back: what its arguments' exchange models and its saved view data left behind is released.
   */
  public void onDestroy() {
    super.onDestroy();
    if (isRemoving() || getActivity().isFinishing()) {
      Bundle arguments = getArguments();
      if (arguments != null) {
        // Only argument values that are CtripPageExchangeModel instances are released; values of
        // other types are left as they are.
        for (String key : arguments.keySet()) {
          Object value = arguments.get(key);
          if (value instanceof CtripPageExchangeModel) {
            ((CtripPageExchangeModel) value).release();
          }
        }
      }
      // mViewData is wrapped in a throwaway model so that release also covers it.
      CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
      pageExchangeModel.setViewData(this.mViewData);
      pageExchangeModel.release();
    }
  }

  /**
   * Pairs with onResume, which skips the log while the page is hidden.
   */
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      return;
    }

    HashMap logParams = new HashMap();
    logParams.put("Description", PageDescription);
    CtripActionLogUtil.logPage(this.PageCode, logParams);
  }
}
