/*
 * Backs up the saved user ID through Android's key/value backup service and restores it into the
 * default shared preferences. onBackup reads the ID from LocalStorage and, only when one exists,
 * writes it as a single entity keyed "userUID", encoded with DataOutputStream.writeUTF. onRestore
 * walks the incoming entities, decodes that key with the matching readUTF, and stores the result
 * under the same preference key. Entities with other keys are left unread.
 */
package dalvilin.sports.utilities;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import dalvilin.sports.storage.LocalStorage;

public class DataBackupAgent extends BackupAgentHelper {
	
	@Override
	public void onCreate(){
	
		super.onCreate();
	}
	
	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) {
		
		String userUID = LocalStorage.from(getApplicationContext()).getUserUID();
		
		if(userUID != null) {//If the device has a saved user, backup that user id
			
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			DataOutputStream outStream = new DataOutputStream(byteStream);
			
			try {
				outStream.writeUTF(userUID);
				byte[] buffer = byteStream.toByteArray();
				// The header size must equal the number of bytes written next. writeUTF adds a
				// two-byte length prefix, so a 5-character ASCII ID gives 7 bytes.
				data.writeEntityHeader("userUID", buffer.length);
				data.writeEntityData(buffer, buffer.length);
			}
			catch (IOException e) {
				
			}
			finally {
				try {
					
					outStream.close();
					byteStream.close();
				}
				catch (IOException e) {
					
				}
			}
		}
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) {
		
		try {
			
			while (data.readNextHeader()) {
				String key = data.getKey();
				int dataSize = data.getDataSize();

				if (key.equals("userUID")) {

					byte[] readData = new byte[dataSize]; 
					data.readEntityData(readData, 0, dataSize);
					ByteArrayInputStream byteStream = new ByteArrayInputStream(readData);
					DataInputStream inStream = new DataInputStream(byteStream);
					// readUTF reverses the writeUTF framing used in onBackup, so the two encodings
					// must stay paired.
					String userUID = inStream.readUTF();
					
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor prefsEditor = prefs.edit();
					
					prefsEditor.putString("userUID", userUID);
					// commit writes synchronously, so the value is stored before onRestore
					// returns.
					prefsEditor.commit();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
}
