// Stand-in for Urban Airship's com.urbanairship.iam.DisplayContent (SDK not served here).
package com.urbanairship.iam;

import com.urbanairship.json.JsonSerializable;

public interface DisplayContent extends JsonSerializable {
}
