/*
 * Android screen that shows the app version and dials a support number chosen by device locale.
 * onCreate injects the presenter and logger, wires the call and back buttons to the presenter, and
 * loads a locale-to-number map from an XML resource. It then attaches itself as the presenter's
 * HelpView. The presenter drives the screen back through setVersionText and callSupport, and
 * onDestroy detaches it.
 */
package com.jalsalix.thundercat.help;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.BaseActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

public class HelpActivity extends BaseActivity implements HelpView{
    TextView versionText;
    /**
     * Keys are the langlocale attributes from the helpphones XML resource; values are the url
     * attributes, which are later used directly as the dial Uri.
     */
    HashMap<String, String> phoneNumbers;

    HelpPresenter presenter;
    EventLogger screenTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate(), so presenter is non-null before the click
        // listeners below can call it.
        DaggerHelpComponent.builder()
                .appComponent(getApp().getAppComponent())
                .helpModule(getApp().newHelpModule())
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        findViewById(R.id.help_button_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCallSupportClicked();
            }
        });
        findViewById(R.id.help_button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBackClicked();
            }
        });

        // A parse failure is only printed, and the parser is still closed afterwards.
        XmlResourceParser parser = getResources().getXml(R.xml.helpphones);
        try {
            phoneNumbers = parsePhoneNumbers(parser);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        parser.close();

        // Must be assigned before presenter.onCreate(), which calls setVersionText.
        versionText = findViewById(R.id.help_text_version);
        presenter.attach(this);
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void setVersionText(String versionName, int versionNumber) {
        versionText.setText(getString(R.string.help_version_with_params, versionName, versionNumber));
    }

    @Override
    public void callSupport() throws Exception {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // stored value is passed to Uri.parse unchanged.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(getSupportPhoneNumber()));
        startActivity(intent);
    }

    // Prefers a language+country match, then a country match, then the en_us default
    private String getSupportPhoneNumber() {
        Locale currentLocale = Locale.getDefault();
        // Locale.toString() gives language_country. For example, fr_CA gives "fr_ca" here and "ca"
        // for the country lookup. A match whose value is empty falls through to the next choice.
        String languageCountryCode = currentLocale.toString().toLowerCase();
        String countryCode = currentLocale.getCountry().toLowerCase();

        String defaultPhoneNumber = phoneNumbers.get("en_us");
        String languageCountryPhoneNumber = phoneNumbers.get(languageCountryCode);
        String countryPhoneNumber = phoneNumbers.get(countryCode);

        if(languageCountryPhoneNumber != null && !languageCountryPhoneNumber.isEmpty()) {
            return languageCountryPhoneNumber;
        }
        else if(countryPhoneNumber != null && !countryPhoneNumber.isEmpty()) {
            return countryPhoneNumber;
        }
        return defaultPhoneNumber;
    }

    private HashMap<String, String> parsePhoneNumbers(XmlResourceParser parser) throws IOException, XmlPullParserException {
        HashMap<String, String> tempPhoneNumbers = new HashMap<String, String>();
        // Starts at -1, which is neither START_TAG nor END_DOCUMENT, so the first pass only
        // advances the parser to its first event.
        int eventType = -1;

        while (eventType != XmlResourceParser.END_DOCUMENT) {
            if (eventType == XmlResourceParser.START_TAG && parser.getName().equals("phonenumber")) {
                String languageLocale = parser.getAttributeValue(null, "langlocale");
                String phoneNumber = parser.getAttributeValue(null, "url");
                // A repeated langlocale replaces the earlier number, and a tag missing either
                // attribute stores null for it.
                tempPhoneNumbers.put(languageLocale, phoneNumber);
            }
            eventType = parser.next();
        }
        return tempPhoneNumbers;
    }
}
