/*
 * An empty class with no fields or behaviour.
 */
package com.symerex.bayininstitution.module.school.model;

public class ImageModel {
}
