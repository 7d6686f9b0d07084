/*
 * Adapts an AUI form field to the page-objects checkbox contract, and because it works only on
 * selected state it serves both checkboxes and radio buttons. Checking and unchecking go through
 * the inherited select and toggle, which act on the field's associated label rather than on the
 * input, while the checked state is read from the input itself.
 */
package com.atlassian.aui.auipageobjects;

import com.atlassian.pageobjects.elements.CheckboxElement;
import com.atlassian.pageobjects.elements.WebDriverLocatable;
import com.atlassian.pageobjects.elements.timeout.TimeoutType;

import org.openqa.selenium.By;

/**
 * Checkbox-like AUI form field. The API does not specify the type (radio, checkbox), only select/unselect. So this is
 * good for both checkboxes and radiobuttons.
 *
 */
public class AuiCheckbox extends AuiFormField implements CheckboxElement {

    public AuiCheckbox(final By locator) {
        super(locator);
    }

    public AuiCheckbox(final By locator, final TimeoutType defaultTimeoutType) {
        super(locator, defaultTimeoutType);
    }

    public AuiCheckbox(final WebDriverLocatable parent, final TimeoutType defaultTimeoutType) {
        super(parent, defaultTimeoutType);
    }

    public AuiCheckbox(final By locator, final WebDriverLocatable parent) {
        super(locator, parent);
    }

    public AuiCheckbox(final By locator, final WebDriverLocatable parent, final TimeoutType defaultTimeoutType) {
        super(locator, parent, defaultTimeoutType);
    }

    @Override
    public boolean isChecked() {
        return this.isSelected();
    }

    @Override
    public CheckboxElement check() {
        // select() toggles only when the input is not already selected, so calling check on a
        // checked box leaves it checked.
        this.select();
        return this;
    }

    @Override
    public CheckboxElement uncheck() {
        // Toggle only when selected, so unchecking an already unchecked field does nothing.
        if (this.isSelected()) {
            this.toggle();
        }
        return this;
    }
}
