/*
 * Empty type that declares no fields or methods.
 */
package com.symerex.bayininstitution.module.curriculum.model;

public class LessonUnionModel {
}
