// Stand-in for the page-object element API; Selenium does the browser work.
package com.atlassian.pageobjects.elements;

import com.atlassian.pageobjects.elements.timeout.TimeoutType;

import javax.inject.Inject;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Page element backed by a Selenium element, which is located afresh on every call.
 */
public class WebDriverElement implements PageElement {

    @Inject
    private WebDriver driver;

    protected final WebDriverLocatable locatable;
    private final TimeoutType defaultTimeout;

    public WebDriverElement(final By locator) {
        this(locator, TimeoutType.DEFAULT);
    }

    public WebDriverElement(final By locator, final TimeoutType defaultTimeoutType) {
        this(locator, null, defaultTimeoutType);
    }

    public WebDriverElement(final WebDriverLocatable locatable, final TimeoutType defaultTimeoutType) {
        this.locatable = locatable;
        this.defaultTimeout = defaultTimeoutType;
    }

    public WebDriverElement(final By locator, final WebDriverLocatable parent) {
        this(locator, parent, TimeoutType.DEFAULT);
    }

    public WebDriverElement(final By locator, final WebDriverLocatable parent, final TimeoutType defaultTimeoutType) {
        this(new WebDriverLocatable(locator, parent), defaultTimeoutType);
    }

    public String getId() {
        return waitForWebElement().getDomAttribute("id");
    }

    public boolean isSelected() {
        return waitForWebElement().isSelected();
    }

    public TimeoutType getDefaultTimeout() {
        return defaultTimeout;
    }

    protected WebElement waitForWebElement() {
        return locatable.waitUntilLocated(driver, new WebDriverLocatable.LocateTimeout(defaultTimeout.millis()));
    }

    protected WebElement waitForWebElement(final WebDriverLocatable.LocateTimeout timeout) {
        return locatable.waitUntilLocated(driver, timeout);
    }

    @Override
    public boolean isPresent() {
        return locatable.isPresent(driver);
    }

    @Override
    public boolean isVisible() {
        return isPresent() && waitForWebElement().isDisplayed();
    }

    @Override
    public PageElement click() {
        waitForWebElement().click();
        return this;
    }

    @Override
    public PageElement toggle() {
        return click();
    }
}
