/*
 * Drives an AuiCheckbox against small pages loaded into HtmlUnit as data URLs, where the real
 * input is hidden and a label pointing at it with a for attribute is the part a user could click.
 * Each test builds its page through field(), which loads the markup and asks PageElementFinder for
 * the element, and the driver is closed after every test. The assertions expect check, uncheck,
 * click and toggle to work through the label, visibility and presence to follow the label, and
 * errors to explain a missing id or label.
 */
package com.atlassian.aui.auipageobjects;

import com.atlassian.pageobjects.elements.PageElementFinder;
import com.atlassian.pageobjects.elements.timeout.TimeoutType;

import org.junit.After;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

import static org.junit.Assert.*;

public class AuiCheckboxTest {

    /**
     * The input is not displayed, so these tests only pass if the checkbox is reached through its
     * label.
     */
    private static final String HIDDEN = "<input type=checkbox id=c style=display:none>";

    private final HtmlUnitDriver driver = new HtmlUnitDriver();

    @After
    public void quit() {
        driver.quit();
    }

    private AuiCheckbox field(String html, By locator) {
        // Only spaces are escaped before the markup goes into the data URL, which is why the
        // markup here uses unquoted attributes.
        driver.get("data:text/html," + html.replace(" ", "%20"));
        return new PageElementFinder(driver).find(locator, AuiCheckbox.class, TimeoutType.DEFAULT);
    }

    @Test
    public void checksAndUnchecksHiddenInputThroughLabel() {
        AuiCheckbox box = field(HIDDEN + "<label for=c>C</label>", By.id("c"));
        box.check();
        // Checking twice must leave the box checked, so check cannot simply click the label, since
        // a second label click would clear it.
        box.check();
        assertTrue(box.isChecked());
        box.uncheck();
        // A second uncheck must likewise leave the box unchecked.
        box.uncheck();
        assertFalse(box.isChecked());
    }

    @Test
    public void selectsRadioAndClicksThroughLabel() {
        AuiCheckbox a = field("<input type=radio name=r id=a><label for=a>A</label>"
                + "<input type=radio name=r id=c><label for=c>C</label>", By.id("a"));
        // Found directly on the page already loaded, because calling field() again would load a
        // new page.
        AuiCheckbox c = new PageElementFinder(driver).find(By.id("c"), AuiCheckbox.class, TimeoutType.DEFAULT);
        assertSame(a, a.select());
        // Both radios share the name r, so checking c must clear a.
        assertSame(c, c.check());
        assertTrue(c.isChecked());
        assertFalse(a.isChecked());

        AuiCheckbox box = field(HIDDEN + "<label for=c>C</label>", By.id("c"));
        // With the box starting unchecked, click checks it and toggle then clears it, and each
        // returns the same object.
        assertSame(box, box.click());
        assertTrue(box.isChecked());
        assertSame(box, box.toggle());
        assertFalse(box.isChecked());
    }

    @Test
    public void visibilityAndPresenceFollowLabel() {
        assertTrue(field(HIDDEN + "<label for=c>C</label>", By.id("c")).isVisible());
        assertFalse(field(HIDDEN + "<label for=c style=display:none>C</label>", By.id("c")).isVisible());
        // There is no label, so the field counts as absent even though the input is on the page.
        assertFalse(field(HIDDEN, By.id("c")).isPresent());
    }

    @Test
    public void reportsMissingIdAndMissingLabel() {
        AuiCheckbox noId = field("<input type=checkbox name=c><label>C</label>", By.name("c"));
        assertTrue(assertThrows(NoSuchElementException.class, noId::check).getMessage().startsWith("A form field needs"));

        AuiCheckbox unlabelled = field(HIDDEN, By.id("c"));
        NoSuchElementException e = assertThrows(NoSuchElementException.class, unlabelled::click);
        // The outer error names both the field's locator and the label selector it tried,
        // label[for="c"].
        assertTrue(e.getMessage().contains("AuiFormField(By.id: c). Location: By.cssSelector: label[for=\"c\"]"));
        assertTrue(e.getCause() instanceof NoSuchElementException);
        // The cause is the lookup's own error, and the label wording appears only on the outer
        // error.
        assertFalse(e.getCause().getMessage().contains("Couldn't find label"));
    }
}
