/*
 * Wraps a single tag name.
 */
package com.symerex.bayininstitution.module.learnsound.model;

public class TagModel  {
    public String name;
}
