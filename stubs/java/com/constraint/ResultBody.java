// Stand-in for com.constraint.ResultBody of the speech-evaluation SDK (not served); the app reads
// none of its members.
package com.constraint;

public class ResultBody {
}
