// Stand-in for the outside runtime-permission library that the home screen calls (no registry serves
// it): asks the system through a headless child fragment and emits one Permission for the request.
package thirdparty.permissions.request;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Emits granted when every permission is granted, asking the system only for the others. */
    public Observable<Permission> request(String... permissions) {
        FragmentManager manager = fragment.getChildFragmentManager();
        RequestFragment requestFragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (requestFragment == null) {
            requestFragment = new RequestFragment();
            manager.beginTransaction().add(requestFragment, TAG).commitNow();
        }
        return requestFragment.request(permissions);
    }

    public static class Permission {
        public final boolean granted;
        public final boolean shouldShowRationale;

        public Permission(boolean granted, boolean shouldShowRationale) {
            this.granted = granted;
            this.shouldShowRationale = shouldShowRationale;
        }
    }

    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        /**
         * This stub holds a single pending subject, so a second request that must ask the system
         * before the first is answered replaces it, and the first subscriber gets nothing; the
         * library keeps one subject per permission name.
         */
        private PublishSubject<Permission> subject;

        Observable<Permission> request(String[] permissions) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(new Permission(true, false));
            }
            subject = PublishSubject.create();
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) return;
            // An interrupted request comes back with empty arrays: nothing was granted.
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            subject.onNext(new Permission(granted, rationale));
            subject.onComplete();
        }
    }
}
