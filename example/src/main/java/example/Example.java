/*
 * Prints the visible, present and checked state of the agree field on page.html, then reads it
 * again after check and after uncheck. The driver is quit before the URL step, which needs no
 * browser. Each argument, or one sample run URL when there are no arguments, is parsed as a
 * QunitTestName, and its URL and suite name are printed.
 */
package example;

import com.atlassian.aui.auipageobjects.AuiCheckbox;
import com.atlassian.aui.test.runner.QunitTestName;
import com.atlassian.pageobjects.elements.PageElementFinder;
import com.atlassian.pageobjects.elements.timeout.TimeoutType;

import org.openqa.selenium.By;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

/**
 * Checks a field through its label on a small page, then names each QUnit run URL given as an argument.
 */
public class Example {

    public static void main(final String[] args) {
        final HtmlUnitDriver driver = new HtmlUnitDriver();
        // If page.html is not on the classpath, getResource returns null and toString throws.
        driver.get(Example.class.getResource("/page.html").toString());
        final AuiCheckbox box = new PageElementFinder(driver).find(By.id("agree"), AuiCheckbox.class, TimeoutType.DEFAULT);
        System.out.println("visible: " + box.isVisible() + ", present: " + box.isPresent() + ", checked: " + box.isChecked());
        System.out.println("after check: " + box.check().isChecked());
        System.out.println("after uncheck: " + box.uncheck().isChecked());
        driver.quit();
        // The sample gives url /qunit/run/a/b.js/run.html and suite a.b, as the runner test shows.
        for (final String url : args.length > 0 ? args : new String[] {"http://host/ctx/qunit/run/a/b.js/run.html"}) {
            try {
                final QunitTestName name = new QunitTestName(url);
                System.out.println(url + " -> url " + name.getUrl() + ", suite " + name.getSuiteName());
            } catch (IllegalArgumentException e) {
                // A URL that does not match is reported and skipped, so the loop goes on to the
                // remaining arguments.
                System.out.println(e.getMessage());
            }
        }
    }
}
