// Stand-in for androidx activity result types (used by ChildHolder).
package result;

import android.content.Intent;

public class ActivityResult {
    public Intent data;
    public int resultCode;
}
