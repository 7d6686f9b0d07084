/*
 * Checks how QunitTestName splits a QUnit run URL into its path and suite name, and that URLs not
 * in that form are rejected.
 */
package com.atlassian.aui.test.runner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class QunitTestNameTest
{
    @Test
    public void namesUrlAndSuiteWithOrWithoutJs()
    {
        // The host and the ctx context are dropped, and the suite is the path between run/ and
        // /run.html with slashes turned into dots and .js removed: a/b.js gives a.b.
        QunitTestName name = new QunitTestName("http://host/ctx/qunit/run/a/b.js/run.html");
        assertEquals("/qunit/run/a/b.js/run.html", name.getUrl());
        assertEquals("a.b", name.getSuiteName());
        assertEquals("a.b", new QunitTestName("http://host/ctx/qunit/run/a/b/run.html").getSuiteName());
    }

    @Test
    public void rejectsUrlThatDoesNotMatch()
    {
        // This URL lacks the run segment and run.html, so the constructor throws.
        assertThrows(IllegalArgumentException.class, () -> new QunitTestName("http://host/ctx/qunit/a/b.js"));
    }
}
