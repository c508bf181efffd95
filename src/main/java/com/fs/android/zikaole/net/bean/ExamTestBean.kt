/*
 * Declares an empty class with no fields, constructor or methods.
 */
package com.fs.android.zikaole.net.bean

class ExamTestBean{
}
