// Stand-in for the page-object element API; Selenium does the browser work.
package com.atlassian.pageobjects.elements;

import com.atlassian.pageobjects.elements.timeout.TimeoutType;
import com.google.inject.Guice;
import com.google.inject.Injector;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * Makes page elements in one browser, with their {@code @Inject} fields set.
 */
public class PageElementFinder {

    private final Injector injector;

    public PageElementFinder(final WebDriver driver) {
        injector = Guice.createInjector(binder -> {
            binder.bind(WebDriver.class).toInstance(driver);
            binder.bind(PageElementFinder.class).toInstance(this);
        });
    }

    public <T extends PageElement> T find(final By locator, final Class<T> type, final TimeoutType timeoutType) {
        final T element;
        try {
            element = type.getConstructor(By.class, TimeoutType.class).newInstance(locator, timeoutType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " needs a public (By, TimeoutType) constructor", e);
        }
        injector.injectMembers(element);
        return element;
    }
}
