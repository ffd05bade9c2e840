/*
 * Shows a list of AppEntry rows whose lock flags can be toggled, plus three shortcut buttons and
 * an optional ad banner. onCreateView wires the views, the adapter and the ad, then observes the
 * view model's lockState; each change runs a LoadAppsTask on a lazily created single-thread
 * executor. The handler adds entries to the adapter as messages with code 10 arrive. Lock changes
 * come from toggleApp, the unlock-all button and the 5431 activity result, and each one writes
 * flags to LockInfoRepository and refreshes the adapter. onDestroy releases the ad and shuts the
 * executor down.
 */
package inner.strayinductances.noncutoffluminaire.ah.maker;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.elvinConnectionService;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import model.app.AppEntry;

import app.hook.ConfigHolder;

import app.jobs.ServiceJobScheduler;

import app.lock.ui.AppListAdapter;

import common.LockServiceHelper;

import storage.ConfigReader;

import admodel.AdLoader;

import lock.ConfirmListener;
import app.lockui.DismissClickListener;
import lock.LoadAppsTask;
import lock.LockViewModel;

import fast.downlight.gatedrivestage.indirectlighting.header.DelayedActionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.ReferenceSurfacActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.efficientOfsunsActivity;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

public class nductanceRefferFragment extends Fragment implements View.OnClickListener {
	/**
	 * Row whose lock is toggled when the 5431 activity result reports the permission granted;
	 * stays null unless assigned elsewhere.
	 */
	public AppEntry selectedEntry;
	public RecyclerView appList;
	public AppListAdapter adapter;
	public TextView simulationButton;
	public TextView clearButton;
	public TextView unlockAllButton;
	public LockInfoRepository lockManager;
	public LockViewModel viewModel;
	// Appends entries delivered one by one by the loading task; position 1 starts a new list
	public Handler handler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
	
			// arg1 is a 1-based position: arg 1 empties the list and inserts at index 0, and arg 3
			// reports an insert at index 2.
			if(message.what==10){
				Object object=message.obj;
				int arg=message.arg1;
				if (adapter.items == null) {
					adapter.items = new ArrayList<>();
				}
				if (arg == 1) {
					adapter.items.clear();
					adapter.notifyDataSetChanged();
				}
				adapter.items.add((AppEntry) object);
				adapter.notifyItemInserted(arg - 1);
			}
			
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});

	/**
	 * Created lazily by the lockState observer or by the 1324 result; being single-threaded, its
	 * load tasks run one at a time in submission order.
	 */
	public ExecutorService executor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		viewModel=new ViewModelProvider(this).get(LockViewModel.class);
		Context context=getContext();
		lockManager=new LockInfoRepository(context);
		View root= LayoutInflater.from(getContext()).inflate(R.layout.ightlosscoeffic, container, false);
		
		root.findViewById(R.id.manhattondistan).setOnClickListener(this);
		root.findViewById(R.id.ighttubular_fro).setOnClickListener(this);
		
		simulationButton=root.findViewById(R.id.ircitsimulation);
		unlockAllButton=root.findViewById(R.id.eneraldiffusedl);
		clearButton=root.findViewById(R.id.ciestandardclea);
		
		simulationButton.setOnClickListener(this);
		unlockAllButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		// Every button icon is scaled to this one square size so the three top drawables line up.
		int iconWH = getResources().getDimensionPixelSize(R.dimen.erlightingcompa);
		
		Drawable simulationButtonDrawable = getResources().getDrawable(R.drawable.c_j);
		simulationButtonDrawable.setBounds(0, 0, iconWH, iconWH);
		simulationButton.setCompoundDrawables(null, simulationButtonDrawable, null, null);
		
		
		Drawable unlockAllButtonDrawable = getResources().getDrawable(R.drawable.lighttube_enter);
		unlockAllButtonDrawable .setBounds(0, 0, iconWH, iconWH);
		unlockAllButton.setCompoundDrawables(null,unlockAllButtonDrawable, null, null);
		
		Drawable clearButtonDrawable = getResources().getDrawable(R.drawable.s_spacingoflumi);
		clearButtonDrawable .setBounds(0, 0, iconWH, iconWH);
		clearButton.setCompoundDrawables(null,clearButtonDrawable, null, null);
		
		appList=root.findViewById(R.id.reflecto);
		appList.setLayoutManager(new LinearLayoutManager(getContext()));
		
		
	    adapter=new AppListAdapter(getContext());
		// AppListCallback is abstract, so this anonymous subclass supplies the row actions: the
		// lock toggle goes to toggleApp, and the hint opens the dialog in unlock mode.
		adapter.listener = new AppListCallback(this) {
			@Override
			public void toggleLock(AppEntry appEntry, int position) {
				toggleApp(appEntry,position);
			}

			@Override
			public void onClickLochHint(AppEntry appEntry, int position) {
				showConfirmDialog(true);
			}
		};
		appList.setAdapter(adapter);
	 
		
		RelativeLayout adContainer = (RelativeLayout) root.findViewById(R.id.il_faultclearin_view);
		FragmentActivity activity = getActivity();
		AdLoader provider = DelayedActionManager.getInstance().resolveProvider(activity);
		ConfigHolder holder = null;
		// With no provider, the manager is asked to schedule a check with zero delay, unless it
		// already tracks this activity and ConfigReader returns an empty string.
		if (provider != null) {
			holder = new ConfigHolder();
			holder.config = provider;
		} else {
			if(DelayedActionManager.getInstance().activity == activity &&
					TextUtils.equals("",(String) ConfigReader.read(activity,"",""))){
			}else {
				 DelayedActionManager.getInstance().scheduleDelayedCheck(activity, 0, "");
			}
		}
		adHolder = holder;
		
		// The banner is shown only when there is a provider and it returns a view; in every other
		// case the container is hidden so it takes no space.
		if (adHolder != null && adHolder.config != null) {
			View adView = adHolder.config.getAdView();
			if (adView != null) {
				adContainer.setVisibility(View.VISIBLE);
				adContainer.addView(adView);
				if (adHolder.config != null) {
					adHolder.config.request("");
					adHolder.config.show();
				}
			} else {
				adContainer.setVisibility(View.GONE);
			}
		} else {
			adContainer.setVisibility(View.GONE);
		}
	
		
		// Each lockState change reloads the whole list on the executor; getViewLifecycleOwner
		// stops delivery once the view is destroyed.
		viewModel.lockState.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object packageName) {
				if (executor == null) {
					executor = Executors.newSingleThreadExecutor();
				}
				executor.execute(new LoadAppsTask(nductanceRefferFragment.this));
			}
		});
		
		if (inflater != null) {
			inflater.getFilter();
		}
		
		return root;
	}
	
	/**
	 * Starts the lock service and schedules its job each time the view is created, so both are
	 * requested again after view recreation.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		Context context = view.getContext();
		elvinConnectionService.startLockService(context);

		ServiceJobScheduler.scheduleJob(context);
	}
	
	
	/**
	 * Flips setLock, copies it into locked, and stores both for the package, then redraws only
	 * that row; for example, setLock false becomes true for both flags.
	 */
	public final void toggleApp(AppEntry appEntry,int position) {
		appEntry.setLock = !appEntry.setLock;
		appEntry.locked = appEntry.setLock;
		lockManager.setPackageSetLock(appEntry.packageName, appEntry.setLock);
		lockManager.setPackageLock(appEntry.packageName, appEntry.locked);
		adapter.notifyItemChanged(position);
	}
	
	@Override
	public void onClick(View view) {
		// Two ids open the same activity; the unlock-all id clears setLock in the repository and
		// then replaces the adapter's items with a fresh query rather than editing rows in place.
		switch (view.getId()) {
		case R.id.ighttubular_fro:
		case R.id.ciestandardclea:
			Intent intent2=new Intent(getContext(),efficientOfsunsActivity.class);
			startActivity(intent2);
			break;
			
		case R.id.ircitsimulation:
			Intent intent3=new Intent(getContext(),ReferenceSurfacActivity.class);
			startActivity(intent3);
			break;
			
		case R.id.eneraldiffusedl:
			lockManager.setAllSetLock(false);
			Toast.makeText(getActivity(),"Unlock all apps success!",Toast.LENGTH_SHORT).show();
			List<AppEntry> queryAllLockInfo = lockManager.queryAllLockInfo(null);
			adapter.items = queryAllLockInfo;
			adapter.notifyDataSetChanged();
			break;
	
		default:
			break;
		}
	}
	
	/**
	 * Set in onCreateView, possibly to null, and released in onDestroy.
	 */
	public ConfigHolder adHolder;

	/** The app list's row taps, handled by this fragment. */
	public abstract static class AppListCallback implements AppListAdapter.AppListListener {
		/**
		 * Lets listener subclasses reach the fragment that created them.
		 */
		public final nductanceRefferFragment fragment;

		public AppListCallback(nductanceRefferFragment fragment) {
			this.fragment = fragment;
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	   // Each request code selects a result. For 3262, on API levels below M no overlay permission
	   // is needed, so the success toast appears.
	   if(requestCode==3262){
		     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
		            	Toast.makeText(getContext(), "no permission", Toast.LENGTH_SHORT).show();
		      }else{
		            	
		            	Toast.makeText(getContext(), "Authorization succeeded,please click again.", Toast.LENGTH_SHORT).show();
		            
		      }
	       
	   }else if(requestCode==5431){
	    	// If permission is granted, the service is started and selectedEntry's lock is flipped
	    	// and stored like toggleApp does, but the whole list is refreshed; if not, nothing
	    	// changes.
	    	boolean enabled=LockServiceHelper.hasPermission(getContext());
	    	if(enabled){
	    		elvinConnectionService.startLockService(getContext());
	    		AppEntry entry = this.selectedEntry;
				if (entry != null) {
					entry.setLock=!entry.setLock;
					entry.locked = entry.setLock;
					
					lockManager.setPackageSetLock(entry.packageName, entry.setLock);
					lockManager.setPackageLock(entry.packageName, entry.setLock);
					adapter.notifyDataSetChanged();
				}
	    	}
	    	
	    }else if(requestCode==1324){
	    	// The 1324 result reloads the list the same way a lockState change does.
	    	if (executor == null) {
	            executor = Executors.newSingleThreadExecutor();
	        }
	        executor.execute(new LoadAppsTask(this));
	    }
	}
	
	

	/**
	 * Builds a bottom-anchored, full-width dialog whose message and confirm action depend on
	 * unlock: true picks arent_bottomupd, false picks om_tablelamplig.
	 */
	public final void showConfirmDialog(boolean unlock) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		View ContentView=null;
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.rst_spotlamplig_layout, null);
		builder.setView(contentView);
		ContentView=contentView;
		AlertDialog mDialog = builder.create();
		// The dialog's findViewById lookups below come after show(), since the AlertDialog
		// installs its content view when it is first shown.
		mDialog.show();
		mDialog.getWindow().setBackgroundDrawableResource(R.drawable.ameproofluminai);
		mDialog.getWindow().setGravity(Gravity.BOTTOM);
		mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) mDialog.findViewById(R.id.ndardovercastsk);
		if (ContentView != null) {
			ContentView.getScrollBarSize();
		}

		text.setText(getString(unlock ? R.string.arent_bottomupd : R.string.om_tablelamplig));
		mDialog.findViewById(R.id.powergood_ver).setOnClickListener(new DismissClickListener(this, mDialog));
		// ConfirmListener receives the unlock flag, so its action matches the message chosen
		// above.
		mDialog.findViewById(R.id.ocessingpdp_all).setOnClickListener(new ConfirmListener(this, mDialog, unlock));
		if (ContentView != null) {
			ContentView.isShown();
		}
	}
	
	@Override
	public void onDestroy() {
		// Destroys the ad before the fragment is torn down so the banner view is released along
		// with it.
		if (adHolder != null && adHolder.config != null) {
			ConfigHolder holder = adHolder;
			holder.config.destroy();
		}
		if (executor != null) {
			// shutdown() accepts no new tasks but lets already queued loads finish before the
			// thread exits.
			executor.shutdown();
		}
		super.onDestroy();
	}
	
}
