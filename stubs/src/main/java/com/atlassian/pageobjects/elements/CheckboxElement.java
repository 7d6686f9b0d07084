// Stand-in for the page-object element API; Selenium does the browser work.
package com.atlassian.pageobjects.elements;

public interface CheckboxElement extends PageElement {

    boolean isChecked();

    CheckboxElement check();

    CheckboxElement uncheck();
}
