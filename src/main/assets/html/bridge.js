// Shared by the tool pages: reads what the app hands over through window.jsInterface (JsBridge).
function bridgeCall(name) {
  try {
    return String(window.jsInterface[name]());
  } catch (e) {
    return '(' + e.message + ')';
  }
}

function bridgeLocation() {
  try {
    return JSON.parse(bridgeCall('getLocationInfo'));
  } catch (e) {
    return {};
  }
}

function showBridgeInfo() {
  var loc = bridgeLocation();
  var rows = [
    ['城市', loc.city || loc.district || loc.province || ''],
    ['地址', loc.fullAddress || ''],
    ['经纬度', loc.latitude + ', ' + loc.longitude],
    ['接口地址', bridgeCall('getBaseUrl')],
    ['AppKey', bridgeCall('getAppKey')],
    ['客户端信息', bridgeCall('getClientInfo')]
  ];
  var list = document.getElementById('info');
  for (var i = 0; i < rows.length; i++) {
    var dt = document.createElement('dt');
    dt.textContent = rows[i][0];
    var dd = document.createElement('dd');
    dd.textContent = rows[i][1];
    list.appendChild(dt);
    list.appendChild(dd);
  }
}
