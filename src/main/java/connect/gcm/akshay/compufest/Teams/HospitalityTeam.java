package connect.gcm.akshay.compufest.Teams;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import connect.gcm.akshay.compufest.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class HospitalityTeam extends Fragment {


    public HospitalityTeam() {
        // Required empty public constructor
    }


    /**
     * Passing false lets the fragment manager attach the view; the container supplies only layout
     * parameters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hospitality_team, container, false);
    }

}
