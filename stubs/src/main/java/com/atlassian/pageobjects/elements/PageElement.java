// Stand-in for the page-object element API; Selenium does the browser work.
package com.atlassian.pageobjects.elements;

public interface PageElement {

    boolean isPresent();

    boolean isVisible();

    PageElement click();

    PageElement toggle();
}
