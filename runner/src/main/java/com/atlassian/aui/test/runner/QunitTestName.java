/*
 * Splits a QUnit run-page URL into its path from /qunit/run/ onward and a dot-separated suite
 * name, throwing IllegalArgumentException when the URL does not match.
 */
package com.atlassian.aui.test.runner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QunitTestName
{
    private final String url;
    private final String suiteName;

    public QunitTestName(String url)
    {
        // For ".../qunit/run/a/b.js/run.html", group 2 is "/qunit/run/a/b.js/run.html" and the
        // lazy group 3 is "a/b", which gives the suite name "a.b".
        Matcher m = Pattern.compile("^(.*)(/qunit/run/(.*?)(.js)?/run.html$)").matcher(url);
        if(!m.matches())
        {
            throw new IllegalArgumentException("could not parse url "+url);
        }
        this.url = m.group(2); //just the url with testSuite
        this.suiteName = m.group(3).replace('/', '.');
    }

    public String getUrl()
    {
        return url;
    }

    public String getSuiteName()
    {
        return suiteName;
    }
}
