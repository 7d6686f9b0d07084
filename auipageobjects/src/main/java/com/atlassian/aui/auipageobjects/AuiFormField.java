/*
 * Wraps a form input whose clicks, toggles, visibility and presence are routed through the label
 * whose for attribute matches the input's id. Selected state is still read from the input element.
 * Each label-based call looks the label up again through the injected finder, using this field's
 * default timeout, and tells the label which field it belongs to so that a failed lookup reports
 * both locations. An input without an id cannot be resolved to a label, and every label-based
 * method then throws NoSuchElementException.
 */
package com.atlassian.aui.auipageobjects;

import com.atlassian.annotations.Internal;
import com.atlassian.pageobjects.elements.PageElement;
import com.atlassian.pageobjects.elements.PageElementFinder;
import com.atlassian.pageobjects.elements.WebDriverElement;
import com.atlassian.pageobjects.elements.WebDriverLocatable;
import com.atlassian.pageobjects.elements.timeout.TimeoutType;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class AuiFormField extends WebDriverElement {

    /**
     * Filled by injection after construction; getAssociatedLabel dereferences it, so label-based
     * methods work only once injection has run.
     */
    @Inject
    protected PageElementFinder elementFinder;

    public AuiFormField(final By locator) {
        super(locator);
    }

    public AuiFormField(final By locator, final TimeoutType defaultTimeoutType) {
        super(locator, defaultTimeoutType);
    }

    public AuiFormField(final WebDriverLocatable parent, final TimeoutType defaultTimeoutType) {
        super(parent, defaultTimeoutType);
    }

    public AuiFormField(final By locator, final WebDriverLocatable parent) {
        super(locator, parent);
    }

    public AuiFormField(final By locator, final WebDriverLocatable parent, final TimeoutType defaultTimeoutType) {
        super(locator, parent, defaultTimeoutType);
    }

    @Override
    public boolean isVisible() {
        // visibility is determined by the associated label
        return getAssociatedLabel().isVisible();
    }

    @Override
    public boolean isPresent() {
        // check not only presence of this element but also associated label
        return super.isPresent() && getAssociatedLabel().isPresent();
    }

    /**
     * checking and unchecking form fields require to click on associated label.
     *
     * @return this
     */
    @Nonnull
    @Override
    public PageElement click() {
        getAssociatedLabel().click();
        return this;
    }

    @Nonnull
    @Override
    public PageElement toggle() {
        getAssociatedLabel().toggle();
        return this;
    }

    /**
     * @return this
     */
    @Nonnull
    public PageElement select() {
        // The state comes from the input but the label is toggled, so repeated calls are
        // idempotent: an already selected field is left as it is.
        if (!this.isSelected()) {
            getAssociatedLabel().toggle();
        }
        return this;
    }

    @Nonnull
    private PageElement getAssociatedLabel() {
        String id = getId();
        // Both null and "" are rejected, because the selector below would otherwise not target a
        // specific label.
        if (id == null || id.isEmpty()) {
            throw new NoSuchElementException("A form field needs to have the 'id' which must be referenced by the associated label");
        }
        // For an input with id "agree" the selector is label[for="agree"]; the id is inserted
        // without escaping, so a double quote inside it would break the selector.
        final LabelRequiredElement labelRequiredElement = elementFinder.find(By.cssSelector("label[for=\"" + id + "\"]"), LabelRequiredElement.class, getDefaultTimeout());
        // Done on every lookup, because each call returns a fresh label element.
        labelRequiredElement.setParentLocatable(this.locatable);
        return labelRequiredElement;
    }

    /**
     * This is internal class for finding associated labels of parent inputs. You should not use this directly in your
     * tests
     */
    @Internal
    public static class LabelRequiredElement extends WebDriverElement {

        /**
         * Holds the owning field's locatable for error messages; it stays null unless set by
         * AuiFormField, and the message would then show null.
         */
        private WebDriverLocatable parentLocatable;

        public LabelRequiredElement(final By locator) {
            super(locator);
        }

        public LabelRequiredElement(final By locator, final TimeoutType defaultTimeoutType) {
            super(locator, defaultTimeoutType);
        }

        public LabelRequiredElement(final By locator, final WebDriverLocatable parent) {
            super(locator, parent);
        }

        public LabelRequiredElement(final By locator, final WebDriverLocatable parent, final TimeoutType defaultTimeoutType) {
            super(locator, parent, defaultTimeoutType);
        }

        public LabelRequiredElement(final WebDriverLocatable parent, final TimeoutType defaultTimeoutType) {
            super(parent, defaultTimeoutType);
        }

        @Override
        protected WebElement waitForWebElement() {
            try {
                // Rewrapped so the error names both the field and the label locator instead of
                // only the label.
                return super.waitForWebElement();
            } catch (NoSuchElementException e) {
                return throwException(e);
            }
        }

        @Override
        protected WebElement waitForWebElement(WebDriverLocatable.LocateTimeout timeout) {
            try {
                return super.waitForWebElement(timeout);
            } catch (NoSuchElementException e) {
                return throwException(e);
            }
        }

        /**
         * Declared to return WebElement only so callers can write return throwException(e); it
         * always throws, keeping the original exception as the cause.
         */
        private WebElement throwException(NoSuchElementException e) {
            throw new NoSuchElementException(String.format("Couldn't find label for this AuiFormField(%s). Location: %s", parentLocatable, locatable), e);
        }

        private void setParentLocatable(final WebDriverLocatable locatable) {
            this.parentLocatable = locatable;
        }

    }
}
