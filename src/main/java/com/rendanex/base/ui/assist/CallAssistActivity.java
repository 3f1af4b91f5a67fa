/*
 * Shows a screen after a call for the number passed in the launching intent: the contact name or
 * raw number, a call-type title, the current time and an editable note. onViewReady reads the
 * extras and fills the views. resolveContactName and loadContactInfo turn the number into a
 * display name, and finish stores the note text under the number. The call, message, clear and
 * close handlers are reached through the listeners attached by CallAssistActivity_ViewBinding.
 * onViewReady relies on those view fields already being bound.
 */
package com.rendanex.base.ui.assist;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.Note;
import com.rendanex.base.utils.PermissionUtils;
import com.rendanex.base.util.TimeFormatter;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;
import com.wang.avi.AVLoadingIndicatorView;

public class CallAssistActivity extends BaseActivity {
  Destroyable adsBanner;
  EditText edtNote;
  ImageView imgClear;
  AVLoadingIndicatorView loadingIndicator;
  /**
   * Comes from the arg_number extra. When it is null or empty, no note is saved and no call or
   * message is started.
   */
  private String phoneNumber;
  TextView tvCallNumber;
  TextView tvCallTime;
  TextView tvCallTye;

  private void placeholder() {
  }

  // Returns the contact's display name, null when not found by filter, or "-1" when the lookup failed.
  private String resolveContactName(String number, boolean searchInternational) {
      ContentResolver resolver = getContentResolver();
      Uri uri;
      String selection;
      // The number is parsed with the upper-cased network country code as its default region. It
      // is then formatted in international style and matched as a substring of the stored number
      // column.
      if (searchInternational) {
          uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
          try {
              PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
              TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
              // Without a telephony service no region is known, so the lookup counts as failed.
              if (telephonyManager == null) {
                  return "-1";
              }
              // sqlEscapeString wraps the pattern in quotes and doubles any single quote, so the
              // number cannot break out of the selection.
              selection = "data1 LIKE " + DatabaseUtils.sqlEscapeString("%"
                      + phoneNumberUtil.format(phoneNumberUtil.parse(number, telephonyManager.getNetworkCountryIso().toUpperCase()), PhoneNumberFormat.INTERNATIONAL) + "%");
          } catch (NumberParseException e) {
              Log.d(tag, "loadContactInfo: ", e);
              return "-1";
          }
      } else {
          // The filter URI lets the contacts provider match the number itself, so no selection is
          // needed.
          uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(number));
          selection = null;
      }

      Cursor cursor = resolver.query(uri, new String[]{"contact_id", "display_name"}, selection, null, null);

      // Only the first matching row is used; any further matches are ignored.
      if (cursor != null && cursor.moveToFirst()) {
          String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
          cursor.close();
          return displayName;
      }
      if (cursor != null) {
          cursor.close();
      }
      // A miss on the filter path returns null so the caller retries internationally. A miss on
      // the international path returns "-1", which ends the search.
      return searchInternational ? "-1" : null;
  }

  /**
   * Type 3 shows the call-end title and type 4 the missed-call title, and only type 4 marks the
   * number as selected. Any other type leaves the title as it is in the layout.
   */
  private void updateCallType(int type) {
    switch (type) {
      case 3:
          tvCallTye.setText(R.string.title_call_end);
          tvCallNumber.setSelected(false);
          return;
      case 4:
          tvCallTye.setText(R.string.title_miss_call);
          tvCallNumber.setSelected(true);
          return;
      default:
    }
  }

  private void loadContactInfo(String number) {
    Log.d(tag, "loadContactInfo: "+number);
    // Without contacts permission the provider is never queried and the raw number is shown.
    if (!PermissionUtils.hasContactsPermission(getBaseContext())) {
      tvCallNumber.setText(number);
    }else {
      // The filter lookup runs first. Only a null from it triggers the international search, and
      // "-1" from either lookup falls back to the raw number.
      String name = resolveContactName(number,false);
        if (name == null) {
            name = resolveContactName(number,true);
        }
        if (name == null || name.equals("-1")) {
            tvCallNumber.setText(number);
        }else {
            tvCallNumber.setText(name);
        }
    }
  }

  private void loadNote(String number) {
    // A stored note fills the field and shows the clear button. With no note, the field keeps its
    // layout text and the button is hidden.
    Note note = Note.getNote(number);
    if (note != null) {
        this.imgClear.setVisibility(View.VISIBLE);
        this.edtNote.setText(note.getContent());
        return;
    }
    this.imgClear.setVisibility(View.INVISIBLE);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_call_assist;
  }

  @Override
  public Presenter getPresenter() {
    return null;
  }

  @Override
  public void onViewReady(Bundle savedInstanceState, Bundle intentBundle) {
    Intent intent = getIntent();
    if (intent != null) {
      placeholder();
      // If the extras are missing, the number is null and the type is 0, which leaves the call
      // title unchanged.
      this.phoneNumber = intent.getStringExtra("arg_number");
      int type = intent.getIntExtra("arg_type", 0);
      loadContactInfo(this.phoneNumber);
      updateCallType(type);
      loadNote(this.phoneNumber);
      tvCallTime.setText(TimeFormatter.formatCurrentTime("HH:mm"));
      // The watcher is added after loadNote, so filling in a stored note does not pass through it.
      // From here on, every edit toggles the clear button.
      edtNote.addTextChangedListener(new CallNoteWatcher(this));
      return;
    }
    // With no launching intent there is nothing to show, so the screen closes.
    finish();
  }

  @Override
  public void finish() {
    // The note is saved on every finish while a number is set, even when the text is empty.
    if (!TextUtils.isEmpty(this.phoneNumber)) {
      Note.builder().number(this.phoneNumber).content(this.edtNote.getText().toString()).build().save();
    }
    super.finish();
  }

  void onCallClick() {
    if (TextUtils.isEmpty(this.phoneNumber)) {
      return;
    }
    // Both branches send the same dial intent and catch a missing dialer.
    if (PermissionUtils.hasCallPermissions(this)) {
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse("tel:" + this.phoneNumber));
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        this.showMessage(e.getMessage());
      }
    }else {
      try {
          Intent intent = new Intent("android.intent.action.DIAL");
          intent.setData(Uri.parse("tel:" + this.phoneNumber));
          startActivity(intent);
      }catch (ActivityNotFoundException e){
        this.showMessage(e.getMessage());
      }
    }
    // The screen is left after the dial attempt, whether or not a dialer was found.
    onBackPressed();
  }

  void onClearClick() {
    this.edtNote.setText("");
    // The note watcher also hides the button for the now-empty text.
    this.imgClear.setVisibility(View.INVISIBLE);
  }

  void onContainerClick() {
    onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The banner field may already be null if the bindings were cleared, hence the check.
    if (this.adsBanner != null) {
      this.adsBanner.destroy();
    }
  }

  void onSendMessage() {
    if (!TextUtils.isEmpty(this.phoneNumber)) {
      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setData(Uri.parse("smsto:" + this.phoneNumber));
      // Messaging starts only if some app handles smsto. Either way the screen is left afterwards,
      // even when there is no number.
      if (intent.resolveActivity(getPackageManager()) != null) {
        startActivity(intent);
      }
    }
    onBackPressed();
  }
}
