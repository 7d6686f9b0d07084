// Stand-in for the page-object element API's marker for types not meant for outside use.
package com.atlassian.annotations;

public @interface Internal {
}
